/*
 * Hosts the main screen: a bottom navigation bar over one container, R.id.eu, in which fragments
 * are created on first use and then only hidden or shown, with currentFragment tracking the
 * visible one. On create it shows a loading dialog and starts an account check through
 * AccountRepository with an ActivationHandler. loadHomePage chooses what to load from the login
 * state and two flags, and showStatusPage picks the page from the status in loanInfo. The static
 * helpers take the activity as an argument, so code outside it can set orderList, loanInfo and the
 * flags, or switch pages. While smsLoginInProgress or loginChecking is true, onResume does not
 * reload the home page.
 */
package com.veltatix.plane.v;

import app.helper.DialogHelper;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import app.http.util.DeviceInfo;
import app.analytics.FlowStages;
import com.hwangjr.rxbus.annotation.Subscribe;
import app.promo.XorStrings;
import app.accountkit.SmsLoginLauncher;
import app.accountkit.SmsLoginListener;
import app.data.remote.AccountRepository;
import app.network.loan.LoanRepository;
import app.dialog2.MessageView;
import app.dialog2.TermsView;
import app.listeners.ActivationHandler;
import app.listeners.BottomNavListener;
import app.listeners.ConfirmDialogListener;
import app.listeners.DismissDialogListener;
import app.listeners.ListResultHandler;
import app.listeners.LoadResultHandler;
import app.listeners.PairResultHandler;
import app.listeners.ReLoginEvent;
import app.listeners.ReconfirmDialogListener;
import app.util2.Logger;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.base.BaseFragment;
import com.veltatix.plane.bean.LoanProduct;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.v.dh.ProductListFragment;
import com.veltatix.plane.ui.loan.WelcomeFragment;
import com.veltatix.plane.ui.loan.LoanDetailFragment;
import com.veltatix.plane.ui.loan.LoanProductFragment;
import com.veltatix.plane.account.HomeFragment;
import com.veltatix.plane.view.loan.LoanListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements SmsLoginListener {

    public static final String TAG = XorStrings.decrypt("");

    /**
     * Set in initData and cleared in onDestroy only while it still points to that instance, so a
     * newer activity's reference is not wiped by an older one being destroyed.
     */
    public static MainActivity mainActivity;

    /**
     * Bound in initView; initData attaches the navigation listener and showStatusPage checks the
     * R.id.nd item.
     */
    public BottomNavigationView bottomNav;

    /**
     * This field and the fragment fields below it start null and are each filled on the first show
     * of that page, so each holds one instance for the life of the activity.
     */
    public LoanListFragment settingsFragment;

    public HomeFragment recordFragment;

    public WelcomeFragment welcomeFragment;

    public ProductListFragment homeFragment;

    public LoanProductFragment orderFragment;

    public LoanDetailFragment loanFragment;

    //当前fragment
    public BaseFragment currentFragment;

    //贷款详情
    public RepaymentDetail loanInfo;

    //正在登录
    public boolean smsLoginInProgress = false;

    /**
     * Starts as an empty list so showOrderFragment can copy it before anything is assigned;
     * setOrderList replaces the reference, and a null value would make the copy in
     * showOrderFragment throw NullPointerException.
     */
    public List<LoanProduct> orderList = new ArrayList<>();
    /**
     * Kept so showStatusPage does not open a second terms dialog while one is still showing.
     */
    public TermsView loginDialog;

    /**
     * Set true when showStatusPage shows the terms dialog; in this class only setLoginChecking
     * clears it.
     */
    public boolean loginChecking = false;

    @Override
    public int initContentView() {
        return R.layout.a5;
    }


    @Override
    public void initView() {
        bottomNav = (BottomNavigationView) findViewById(R.id.af);
    }

    @Override
    public void initData() {

        // Paired with unregister in onDestroy, so the registration lasts as long as this activity.
        DialogHelper.getDefault().register(this);
        mainActivity = this;

        ConnectivityManager manager = this.getSystemService(ConnectivityManager.class);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network; in that case InfoActivity is opened and
        // neither the start events nor the navigation listener are set up.
        if (null == info || !info.isAvailable()) {
            //跳转到显示信息的Activity
            openActivity(InfoActivity.class, true);
        } else {
            AccountRepository.getInstance().reportEvent(FlowStages.AppStart.EVENT);
            AccountRepository.getInstance().reportAction(XorStrings.decrypt(""), XorStrings.decrypt(""), DeviceInfo.getUserAgent());


            // A null tint list makes the bottom navigation icons draw in their own colors instead
            // of the default tint.
            bottomNav.setItemIconTintList(null);
            bottomNav.setOnNavigationItemSelectedListener(new BottomNavListener(this));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the visible fragment under the same key that onSaveInstanceState writes, so
        // later transactions hide the restored fragment instead of leaving it visible under the
        // new one.
        if(savedInstanceState != null){
            currentFragment=(BaseFragment)getSupportFragmentManager().getFragment(savedInstanceState, XorStrings.decrypt(""));
        }

        Logger.debug(TAG, XorStrings.decrypt(""));
        // The loading dialog goes up before the request, and the returned subscription is stored
        // in disposable.
        showLoadingDialog();
        disposable = AccountRepository.getInstance().checkAccountInfo(new ActivationHandler(MainActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, XorStrings.decrypt(""));
        // Reloads only when no SMS login or login check is pending and the visible page is neither
        // HomeFragment nor LoanListFragment. On the first resume after create, currentFragment is
        // still null, so nothing reloads and the page is left to the account check started in
        // onCreate.
        if(!smsLoginInProgress) {
            if(!loginChecking) {
                if (currentFragment != null && !(currentFragment instanceof HomeFragment) && !(currentFragment instanceof LoanListFragment)) {
                    Logger.debug(TAG, XorStrings.decrypt(""));
                    loadHomePage();
                }
            }
        }
    }

    /**
     * 重新加载主页
     */
    public static void reloadRoute(MainActivity mainActivity) {
        mainActivity.loadHomePage();
    }

    public static void startAccountCheck(MainActivity mainActivity){
        mainActivity.showLoadingDialog();
        mainActivity.disposable = AccountRepository.getInstance().checkAccountInfo(new ActivationHandler(mainActivity));
    }

    /**
     * 按订单状态刷新页面
     */
    public static void refreshStatusPage(MainActivity mainActivity) {
        mainActivity.showStatusPage();
    }

    /**
     * 加载主页
     */
    public final void loadHomePage() {
        // Clears the previous loan detail so a stale status cannot steer the next showStatusPage
        // call.
        loanInfo = null;

        if (!UserSession.isLoggedIn()){

            //假的app
            boolean fake = UserSession.getAppInfo() != null ? UserSession.getAppInfo().isFakeProductFlag() : false;
            boolean auditMode=DialogHelper.isAuditMode();
            // When both flags are true, the product list is shown straight away without any
            // request, and the method returns before the loading dialog is shown again. The empty
            // branch means the product list is already visible.
            if(auditMode && fake){
                dismissLoadingDialog();
                if(currentFragment!=null && currentFragment instanceof ProductListFragment){
                }else {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    if(currentFragment!=null){
                        transaction.hide(currentFragment);
                    }
                    if (homeFragment==null) {
                        Logger.debug(TAG,XorStrings.decrypt(""));
                        homeFragment=new ProductListFragment();
                        transaction.add(R.id.eu, homeFragment, homeFragment.getTag());
                    } else {
                        Logger.debug(TAG,XorStrings.decrypt(""));
                        transaction.show(homeFragment);
                    }
                    currentFragment = homeFragment;
                    transaction.commitAllowingStateLoss();
                }
                return;
            }

            // Not logged in: pending items are loaded and handed to a ListResultHandler.
            showLoadingDialog();
            //加载待处理的订单
            disposable = LoanRepository.Holder.instance.loadPendingItems(new ListResultHandler(this));
        } else {
            // Logged in: activities are loaded with the account and handed to a PairResultHandler.
            showLoadingDialog();
            disposable = LoanRepository.Holder.instance.loadActivitiesWithAccount(new PairResultHandler(this));
        }
    }

    public final void showStatusPage(){
        // If the login is not confirmed, a terms dialog is shown once, with a
        // ReconfirmDialogListener, and loginChecking is raised. The status page below is still
        // chosen and shown behind it.
        if(!UserSession.isLoginConfirmed()){
            if(loginDialog==null || !loginDialog.isShowing()){
                String message = getString(R.string.n2);
                message= DialogHelper.formatMessage(this,message);
                loginDialog=new TermsView(this,message);
                loginDialog.callback= new ReconfirmDialogListener(this);
                loginChecking=true;
                loginDialog.show();
            }
        }

        bottomNav.getMenu().findItem(R.id.nd).setChecked(true);

        //根据订单状态决定首先展示的页面
        String loanStatus = loanInfo!=null?loanInfo.getStatus():"";
        String token=UserSession.storage.getString(UserSession.tokenKey);
        String appid = loanInfo!=null?loanInfo.getLoanAppId():"";

        // Each branch compares the status with a fixed string. The welcome page is used for the
        // first two, the loan detail for the next pair, and the order page for the rest, including
        // any unmatched status.
        if (loanStatus.equals(XorStrings.decrypt(""))) {
            showWelcomeFragment();
        } else if (loanStatus.equals(XorStrings.decrypt(""))) {
            // The prompt appears only when the loan's app id equals the stored token; an empty app
            // id never matches.
            if (!TextUtils.isEmpty(appid) && appid.equals(token)) {
                DialogHelper.showVerifyPrompt(this);
            }
            showWelcomeFragment();
        } else if (loanStatus.equals(XorStrings.decrypt("")) || loanStatus.equals(XorStrings.decrypt(""))) {
            // Switches to the detail page only when it is not already visible. An existing detail
            // fragment is given the new loanInfo through updateLoan before it is shown.
            if (null == currentFragment || !(currentFragment instanceof LoanDetailFragment)) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

                if (currentFragment != null) {
                    transaction.hide(currentFragment);
                }
                if (loanFragment == null) {
                    Logger.debug(TAG, XorStrings.decrypt(""));
                    loanFragment = LoanDetailFragment.newInstance(loanInfo);
                    transaction.add(R.id.eu, loanFragment, loanFragment.getTag());
                } else {
                    Logger.debug(TAG, XorStrings.decrypt(""));
                    loanFragment.updateLoan(loanInfo);
                    transaction.show(loanFragment);
                }
                currentFragment = loanFragment;
                transaction.commitAllowingStateLoss();
            }
        } else if (loanStatus.equals(XorStrings.decrypt(""))) {
            if (!TextUtils.isEmpty(appid) && appid.equals(token)) {
                DialogHelper.showLoanPrompt(this);
            }
            showOrderFragment(orderList, loanInfo);
        } else if (loanStatus.equals(XorStrings.decrypt(""))) {
            if (!TextUtils.isEmpty(appid) && appid.equals(token)) {
                DialogHelper.showRepaymentPrompt(this, loanInfo);
            }
            showOrderFragment(orderList, loanInfo);
        } else {
            showOrderFragment(orderList, loanInfo);
        }
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setSmsLoginInProgress(MainActivity mainActivity,boolean smsLoginInProgress){
        mainActivity.smsLoginInProgress=smsLoginInProgress;
        return mainActivity.smsLoginInProgress;
    }

    /**
     * 展示订单列表
     */
    public final void showOrderFragment(List<LoanProduct> orderList, RepaymentDetail loanInfo) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        // Copies the list into a new ArrayList, so the fragment gets its own list rather than the
        // orderList reference. Unlike the other page switches, this runs even when the order page
        // is already visible, so new data always reaches it.
        ArrayList<LoanProduct> listToShow = new ArrayList<>();

        listToShow.addAll(orderList);

        if (orderFragment == null) {
            Logger.debug(TAG, XorStrings.decrypt(""));
            orderFragment = LoanProductFragment.newInstance(listToShow, loanInfo);
            transaction.add(R.id.eu, orderFragment, orderFragment.getTag());
        } else {
            Logger.debug(TAG, XorStrings.decrypt(""));
            orderFragment.updateData(listToShow, loanInfo);
            transaction.show(orderFragment);
        }
        currentFragment = orderFragment;
        transaction.commitAllowingStateLoss();
    }

    /**
     * 赋值订单列表
     */
    public static List setOrderList(MainActivity mainActivity,List orderList){
        mainActivity.orderList=orderList;
        return orderList;
    }

    /**
     * 展示设置页面
     */
    public static void showSettingsFragment(MainActivity mainActivity) {
        // Does nothing when the LoanListFragment page is already visible; otherwise it hides the
        // current page and adds or shows this one.
        if (null == mainActivity.currentFragment || !(mainActivity.currentFragment instanceof LoanListFragment)) {
            FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            if (mainActivity.currentFragment != null) {
                transaction.hide(mainActivity.currentFragment);
            }
            if (mainActivity.settingsFragment == null) {
                Logger.debug(TAG, XorStrings.decrypt(""));
                mainActivity.settingsFragment = new LoanListFragment();
                transaction.add(R.id.eu, mainActivity.settingsFragment, mainActivity.settingsFragment.getTag());
            } else {
                Logger.debug(TAG, XorStrings.decrypt(""));
                transaction.show(mainActivity.settingsFragment);
            }
            mainActivity.currentFragment = mainActivity.settingsFragment;
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 展示记录页面
     */
    public static void showRecordFragment(MainActivity mainActivity) {
        // Same hide-then-add-or-show pattern as showSettingsFragment, for the HomeFragment page.
        if (mainActivity.currentFragment == null || !(mainActivity.currentFragment instanceof HomeFragment)) {
            FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
            if (mainActivity.currentFragment != null) {
                transaction.hide(mainActivity.currentFragment);
            }
            if (mainActivity.recordFragment == null) {
                Logger.debug(TAG, XorStrings.decrypt(""));
                mainActivity.recordFragment = new HomeFragment();
                transaction.add(R.id.eu, mainActivity.recordFragment, mainActivity.recordFragment.getTag());
            } else {
                Logger.debug(TAG, XorStrings.decrypt(""));
                transaction.show(mainActivity.recordFragment);
            }
            mainActivity.currentFragment = mainActivity.recordFragment;
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * 贷款信息
     */
    public static RepaymentDetail setLoanInfo(MainActivity mainActivity,RepaymentDetail loanInfo){
        // Stores the detail that the next showStatusPage call reads; loadHomePage clears it again.
        mainActivity.loanInfo=loanInfo;
        return loanInfo;
    }

    public final void showWelcomeFragment() {
        if (currentFragment != null && currentFragment instanceof WelcomeFragment) {
            //如果当前的fragment就是welcomeFragment，则不必重复展示
            return;
        }

        // Hides the current page, then adds the welcome fragment on first use or shows the
        // existing one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (welcomeFragment == null) {
            Logger.debug(TAG, XorStrings.decrypt(""));
            welcomeFragment = new WelcomeFragment();
            transaction.add(R.id.eu, welcomeFragment, welcomeFragment.getTag());
        } else {
            Logger.debug(TAG, XorStrings.decrypt(""));
            transaction.show(welcomeFragment);
        }
        currentFragment = welcomeFragment;
        transaction.commitAllowingStateLoss();
    }

    /**
     * 显示确认弹框
     */
    public static void showConfirmDialog(MainActivity mainActivity,String msg){
        // Closes the loading dialog first, then opens a confirm dialog only if none is showing, so
        // repeated calls do not stack dialogs.
        mainActivity.dismissLoadingDialog();
        if(mainActivity.confirmCancelDialog==null || !mainActivity.confirmCancelDialog.isShowing()) {
            //展示确认
            mainActivity.confirmCancelDialog=new MessageView(mainActivity,msg);
            mainActivity.confirmCancelDialog.confirmText = mainActivity.getString(R.string.ni);
            mainActivity.confirmCancelDialog.callback= new ConfirmDialogListener(mainActivity);
            mainActivity.confirmCancelDialog.show();
        }
    }

    public static boolean setLoginChecking(MainActivity mainActivity,boolean loginChecking){
        mainActivity.loginChecking=loginChecking;
        return loginChecking;
    }

    /**
     * Like showConfirmDialog, but it leaves the loading dialog up and uses a DismissDialogListener
     * for the confirm action.
     */
    public static void showSecondConfirmDialog(MainActivity mainActivity,String msg){
        if(mainActivity.confirmCancelDialog==null || !mainActivity.confirmCancelDialog.isShowing()) {
            //展示确认
            mainActivity.confirmCancelDialog=new MessageView(mainActivity,msg);
            mainActivity.confirmCancelDialog.confirmText = mainActivity.getString(R.string.ni);
            mainActivity.confirmCancelDialog.callback= new DismissDialogListener(mainActivity);
            mainActivity.confirmCancelDialog.show();
        }
    }

    @Subscribe
    public void reLoginEvent(ReLoginEvent event) {
        // Clears the stored user and mobile keys before starting SMS login, with this activity as
        // the listener for the result.
        ToastUtil.show(this, getString(R.string.nw), 1000);
        UserSession.storage.remove(UserSession.userKey);
        UserSession.storage.remove(UserSession.mobileKey);
        SmsLoginLauncher.startSmsLogin(this,this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the visible fragment before super runs, under the key that onCreate reads back.
        if(currentFragment!=null){
            getSupportFragmentManager().putFragment(outState,XorStrings.decrypt(""),currentFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void facebookSmsLoginSuccess(AccountKitLoginResult result) {

        Logger.debug(TAG, XorStrings.decrypt(""));
        // Raised before the login request, so resuming while it is pending does not trigger
        // loadHomePage.
        smsLoginInProgress=true;
        showLoadingDialog();
        disposable = AccountRepository.getInstance().login(null, result.h(), new LoadResultHandler(this));
    }

    /**
     * Errors are ignored: no flag or dialog changes.
     */
    @Override
    public void facebookSmsLoginError(AccountKitError error) {
    }

    /**
     * A cancelled login also changes no state.
     */
    @Override
    public void facebookSmsLoginCancelled() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData; the static reference is cleared only if it
        // still points to this instance.
        DialogHelper.getDefault().unregister(this);
        if (mainActivity == this) {
            mainActivity = null;
        }
    }
}
