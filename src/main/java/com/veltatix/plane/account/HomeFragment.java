/*
 * Account home tab: it shows the signed-in mobile number and a login label, sends taps on six rows
 * to other screens or to SMS login, and runs login and logout through AccountRepository. initView
 * binds the views and registers this fragment as their click listener. onResume and
 * onHiddenChanged call refresh only while the tab is visible. refresh masks the stored mobile,
 * requests the profile summary when there is a session, and sets the login label. A successful SMS
 * login and the confirmed logout both show the loading dialog and store the request in the shared
 * disposable field. finishLogout clears the session and resets the labels.
 */
package com.veltatix.plane.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.accountkit.SmsLoginLauncher;
import app.accountkit.SmsLoginListener;
import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.BaseDialog;
import app.dialog2.MessageView;
import app.activity.listeners.ProfileLoadCallback;
import app.activity.listeners.ProfileNameCallback;
import app.activity.listeners.LogoutCallback;
import app.util2.Logger;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.base.BaseFragment;
import com.veltatix.plane.emergency.PersonalInfoActivity;
import com.veltatix.plane.ui.loan.AgreementActivity;

public class HomeFragment extends BaseFragment implements View.OnClickListener, SmsLoginListener {

    /**
     * Tag passed to Logger for every debug line this fragment writes.
     */
    public static final String TAG = XorStrings.decrypt("");

    public RelativeLayout cardLayout;

    public RelativeLayout serviceLayout;

    public RelativeLayout creditLayout;

    public RelativeLayout faqLayout;

    public RelativeLayout repaymentLayout;

    public RelativeLayout agreementLayout;

    public TextView phoneText;

    public TextView nameText;

    public TextView loginText;

    /**
     * Last value seen by onHiddenChanged, so onResume can skip work for a hidden tab; it starts
     * false, so the first resume refreshes.
     */
    public boolean hidden;

    /**
     * These static accessors let the callback and listener classes, which live outside this class,
     * reach the host activity, trigger a refresh and write the phone view.
     */
    public static BaseActivity activityForDialog(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity activityForLoading(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity activityForLogin(HomeFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity activityForAccount(HomeFragment fragment) {
        return fragment.activity;
    }

    public static void refreshState(HomeFragment fragment) {
        fragment.refresh();
    }

    public static TextView getPhoneView(HomeFragment fragment) {
        return fragment.phoneText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        // Rows ly, l7 and li need a session: without one they start SMS login with this fragment
        // as the listener, so the result comes back through facebookSmsLoginSuccess. The other
        // rows open their screens directly.
        switch (v.getId()) {
            case R.id.ly:
                if (UserSession.isLoggedIn()) {
                    activity.openActivity(PersonalInfoActivity.class);
                } else {
                    SmsLoginLauncher.startSmsLogin(getActivity(), this);
                }
                break;
            case R.id.l_:
                FeatureListActivity.openFeatureList(activity);
                break;
            case R.id.kd:
                DescriptionActivity.openDescription(activity);
                break;
            case R.id.l7:
                if (UserSession.isLoggedIn()) {
                    MenuActivity.openMenu(activity);
                } else {
                    SmsLoginLauncher.startSmsLogin(getActivity(), this);
                }
                break;
            case R.id.li:
                if (UserSession.isLoggedIn()) {
                    // Asks for confirmation first; only ConfirmListener.onConfirm goes on to
                    // startLogout.
                    BaseDialog dialog = new MessageView(activity, getString(R.string.kb));
                    dialog.callback = new ConfirmListener();
                    dialog.show();
                } else {
                    SmsLoginLauncher.startSmsLogin(getActivity(), this);
                }
                break;
            case R.id.lr:
                AgreementActivity.openServiceAgreementActivity(activity);
                break;

        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Stored before refreshing so that a later onResume sees the current visibility.
        this.hidden = hidden;
        Logger.debug(TAG, XorStrings.decrypt("") + this.hidden);

        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        Logger.debug(TAG, XorStrings.decrypt("") + hidden);

        // Skips the reload while the tab is hidden; onHiddenChanged(false) refreshes it when it is
        // shown again.
        if (!hidden) {
            refresh();
        }

    }

    @Override
    public void initView() {
        // These views must be bound before refresh or finishLogout runs, since both write to them.
        cardLayout = rootView.findViewById(R.id.ly);
        serviceLayout = rootView.findViewById(R.id.kd);
        creditLayout = rootView.findViewById(R.id.l7);
        faqLayout = rootView.findViewById(R.id.l_);
        agreementLayout = rootView.findViewById(R.id.lr);
        repaymentLayout = rootView.findViewById(R.id.li);
        phoneText = rootView.findViewById(R.id.qa);
        nameText = rootView.findViewById(R.id.qb);
        loginText = rootView.findViewById(R.id.pi);
        cardLayout.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        creditLayout.setOnClickListener(this);
        faqLayout.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
        repaymentLayout.setOnClickListener(this);
    }

    public final void refresh() {

        // A null or empty mobile, or one of at most 3 characters, is shown unchanged. A
        // 10-character number keeps characters 0 to 2 and character 9, with the XorStrings
        // separator placed between them.
        String mobile = UserSession.getMobile();

        // keeps the first three characters and the last one
        String mobileText = !TextUtils.isEmpty(mobile) && mobile.length() > 3
                ? mobile.substring(0, 3) + XorStrings.decrypt("") + mobile.substring(mobile.length() - 1) : mobile;

        nameText.setText(mobileText);

        if (UserSession.isLoggedIn()) {
            // Each refresh replaces the stored subscription with the new summary request.
            // phoneText is cleared only in the logged-out branch.
            disposable = AccountRepository.getInstance().getSummary(new ProfileNameCallback(HomeFragment.this));
        } else {
            phoneText.setText("");
        }

        if (UserSession.isLoggedIn()) {
            loginText.setText(getString(R.string.lm));
        } else {
            loginText.setText(getString(R.string.ll));
        }
    }

    @Override
    public void facebookSmsLoginSuccess(AccountKitLoginResult result) {

        // The loading dialog is shown before the login request starts. The login call passes null
        // as its first argument and result.h() as its second, with ProfileLoadCallback receiving
        // the outcome.
        activity.showLoadingDialog();
        Logger.debug(TAG, XorStrings.decrypt(""));
        disposable = AccountRepository.getInstance().login(null, result.h(), new ProfileLoadCallback(HomeFragment.this));
    }

    /**
     * Errors and cancellation leave the screen unchanged and show no message.
     */
    @Override
    public void facebookSmsLoginError(AccountKitError error) {

    }

    @Override
    public void facebookSmsLoginCancelled() {

    }

    /**
     * 确认注销账户回调
     */
    class ConfirmListener implements BaseDialog.DialogCallback {

        @Override
        public void cancel() {

        }

        @Override
        public void onConfirm() {
            // Confirming runs the logout request; cancel does nothing here.
            startLogout(HomeFragment.this);
        }
    }

    /**
     * Shows the loading dialog, then stores the logout request so it shares the fragment's single
     * disposable field.
     */
    public static void startLogout(HomeFragment homeFragment) {

        homeFragment.activity.showLoadingDialog();
        homeFragment.disposable = AccountRepository.getInstance().logout(new LogoutCallback(homeFragment));

    }

    /**
     * Order matters here: the session is cleared before the labels are reset, so any later refresh
     * also shows the logged-out state. The LOGOUT event is reported last.
     */
    public static void finishLogout(HomeFragment homeFragment) {

        homeFragment.activity.dismissLoadingDialog();

        ToastUtil.showToast(homeFragment.activity, homeFragment.getString(R.string.nm), 1000);

        UserSession.clearUser();
        homeFragment.loginText.setText(homeFragment.getString(R.string.ll));
        homeFragment.nameText.setText("");
        homeFragment.phoneText.setText("");
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.LOGOUT);
    }

}
