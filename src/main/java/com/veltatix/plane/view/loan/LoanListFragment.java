/*
 * Loans tab: it fetches the user's loans, shows the first in-progress loan in a header card and
 * lists the rest in a RecyclerView. loadData clears currentBean, shows the loading dialog and
 * starts LoanRepository's query with a QueryCallback. updateView rebuilds every view from
 * loanList, which the shared list accessor exposes to other classes. A reload happens on resume
 * while visible, when the tab becomes visible, on pull-to-refresh and through refreshFromView. The
 * remaining static accessors give the listener classes access to this fragment's activity and
 * state.
 */
package com.veltatix.plane.view.loan;

import app.helper.DialogHelper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.XorStrings;
import app.network.loan.LoanRepository;
import app.ui.loan2.ActionClickListener;
import app.ui.loan2.CancelAction;
import app.ui.loan2.QueryCallback;
import app.ui.loan.adapter.RecordAdapter;
import app.util2.Logger;
import app.util2.UserSession;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.base.BaseFragment;
import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.ui.loan.WebActivity;

import java.util.ArrayList;

/**
 * Shows the current loan and the list of the other loans.
 */
public class LoanListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = XorStrings.decrypt("");

    /*
     * the status of the current loan
     */
    public String currentStatus;

    /*
     * pull-to-refresh container of the loan list
     */
    public SwipeRefreshLayout refreshLayout;

    public RelativeLayout currentLayout;

    public TextView currentNameText;

    public TextView currentAmountText;

    public TextView currentPeriodText;

    public TextView currentStatusText;

    public RecyclerView loanRecycler;

    public TextView emptyText;

    public LinearLayout actionLayout;

    /**
     * Set from outside through setSelectedBean; updateView uses it only to decide on a status
     * reminder dialog.
     */
    public RepaymentDetail selectedBean;

    /*
     * the loan request list has to be set in the view
     */
    public ArrayList<RepaymentDetail> loanList = new ArrayList<>();

    /**
     * Null until updateView finds a loan with a matching status; loadData resets it for every
     * load.
     */
    public RepaymentDetail currentBean = null;

    public boolean hidden = false;

    public static String getCurrentStatus(LoanListFragment fragment) {
        return fragment.currentStatus;
    }

    public static RepaymentDetail getCurrentBean(LoanListFragment fragment) {
        return fragment.currentBean;
    }

    public static ArrayList<RepaymentDetail> getLoanList(LoanListFragment fragment) {
        return fragment.loanList;
    }

    public static RepaymentDetail setSelectedBean(LoanListFragment fragment, RepaymentDetail bean) {
        fragment.selectedBean = bean;
        return bean;
    }

    public static BaseActivity getViewContext(LoanListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getActivityOf(LoanListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getParentActivity(LoanListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getAppContext(LoanListFragment fragment) {
        return fragment.activity;
    }

    public static BaseActivity getHostActivity(LoanListFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.c3;
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, and the loading dialog from loadData shows
        // progress instead.
        refreshLayout.setRefreshing(false);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.debug(TAG, XorStrings.decrypt("") + hidden);
        this.hidden = hidden;
        if (!hidden) {
            loadData();
        }
    }



    public final void loadData() {
        // Cleared so that a loan picked on an earlier load does not survive when the new list has
        // no in-progress loan.
        currentBean = null;
        activity.showLoadingDialog();
        disposable = LoanRepository.Holder.instance.loadAccountsWithProfile(new QueryCallback(this));
    }

    public static void refreshFromView(LoanListFragment loanListFragment) {
        loanListFragment.loadData();
    }

    public static void openWeb(LoanListFragment loanListFragment) {
        WebActivity.openWeb(loanListFragment.activity);
    }

    public static void updateView(LoanListFragment loanListFragment) {

        // A null or empty list takes the else branch, which shows only the empty text.
        if (loanListFragment.loanList != null && loanListFragment.loanList.size() > 0) {
            loanListFragment.emptyText.setVisibility(View.GONE);
            // Stops at the first loan whose status equals any of five values; later matches stay
            // in the list.
            for (int i = 0; i < loanListFragment.loanList.size(); i++) {
                RepaymentDetail loan = loanListFragment.loanList.get(i);
                String status = loan.getStatus();
                if (XorStrings.decrypt("").equals(status) || XorStrings.decrypt("").equals(status) ||
                        XorStrings.decrypt("").equals(status) || XorStrings.decrypt("").equals(status) ||
                        XorStrings.decrypt("").equals(status)) {
                    loanListFragment.currentBean = loan;
                    break;
                }
            }
            if (loanListFragment.currentBean == null) {
                loanListFragment.currentLayout.setVisibility(View.GONE);
                loanListFragment.actionLayout.setVisibility(View.GONE);
            } else {
                // Removing the current loan from the shared list keeps it out of the recycler. For
                // a list of 3 with a match at index 1, the header shows that loan and the recycler
                // shows the other 2.
                loanListFragment.loanList.remove(loanListFragment.currentBean);
                loanListFragment.actionLayout.setVisibility(View.VISIBLE);
                loanListFragment.currentLayout.setVisibility(View.VISIBLE);
                loanListFragment.currentNameText.setText(DialogHelper.formatTime(loanListFragment.currentBean.getCreateTime()));
                loanListFragment.currentAmountText.setText(DialogHelper.formatAmount(loanListFragment.currentBean.getAmount(), loanListFragment.activity));
                loanListFragment.currentPeriodText.setText(DialogHelper.formatPeriod(loanListFragment.activity, loanListFragment.currentBean.getPeriod()));
                loanListFragment.currentStatus = loanListFragment.currentBean.getStatus();

                // One status value is shown as string o4; any other status is shown as its raw
                // text.
                if (XorStrings.decrypt("").equals(loanListFragment.currentStatus)) {
                    loanListFragment.currentStatusText.setText(loanListFragment.activity.getString(R.string.o4));
                } else {
                    loanListFragment.currentStatusText.setText(loanListFragment.currentStatus);
                }
            }

            // If the current loan was the only one, the list is now empty, which hides
            // actionLayout again despite the VISIBLE set above.
            if (loanListFragment.loanList.isEmpty()) {
                loanListFragment.actionLayout.setVisibility(View.GONE);
                loanListFragment.loanRecycler.setAdapter(null);
            } else {
                // A new adapter and layout manager are attached on every update.
                RecordAdapter recordAdapter = new RecordAdapter(loanListFragment.activity, loanListFragment.loanList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(loanListFragment.activity);
                loanListFragment.loanRecycler.setLayoutManager(linearLayoutManager);
                loanListFragment.loanRecycler.setAdapter(recordAdapter);
            }

            // With no selected loan both values become "", so the equals calls below cannot hit
            // null.
            String selectedStatus = loanListFragment.selectedBean != null ? loanListFragment.selectedBean.getStatus() : "";
            String loginToken = UserSession.getSavedToken();
            String loanAppId = loanListFragment.selectedBean != null ? loanListFragment.selectedBean.getLoanAppId() : "";

            // A dialog appears only for three status values, and only when the selected loan's id
            // is non-empty and equals the saved token. Any other status shows nothing.
            if (selectedStatus.equals(XorStrings.decrypt(""))) {
                if (!TextUtils.isEmpty(loanAppId) && loanAppId.equals(loginToken)) {
                    DialogHelper.showStatusReminder(loanListFragment.activity);
                }
            } else if (selectedStatus.equals(XorStrings.decrypt(""))) {
                if (!TextUtils.isEmpty(loanAppId) && loanAppId.equals(loginToken)) {
                    DialogHelper.showStatusNotice(loanListFragment.activity);
                }
            } else if (selectedStatus.equals(XorStrings.decrypt(""))) {
                if (!TextUtils.isEmpty(loanAppId) && loanAppId.equals(loginToken)) {
                    DialogHelper.showLoanDialog(loanListFragment.activity, loanListFragment.selectedBean);
                }
            }
        } else {
            loanListFragment.emptyText.setVisibility(View.VISIBLE);
            loanListFragment.currentLayout.setVisibility(View.GONE);
            loanListFragment.actionLayout.setVisibility(View.GONE);
            loanListFragment.loanRecycler.setAdapter(null);
        }
    }

    @Override
    public void initData() {
        // Relies on initView having bound currentLayout already.
        currentLayout.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void initView() {

        refreshLayout = rootView.findViewById(R.id.na);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.as));
        refreshLayout.setOnRefreshListener(this);

        currentLayout = rootView.findViewById(R.id.lx);
        // The header, empty text and action row start hidden until the first updateView.
        currentLayout.setVisibility(View.GONE);
        currentNameText = rootView.findViewById(R.id.q_);
        currentAmountText = rootView.findViewById(R.id.p3);
        currentPeriodText = rootView.findViewById(R.id.q0);
        currentStatusText = rootView.findViewById(R.id.pe);
        loanRecycler = rootView.findViewById(R.id.k1);
        emptyText = rootView.findViewById(R.id.pm);
        emptyText.setVisibility(View.GONE);

        actionLayout = rootView.findViewById(R.id.go);
        actionLayout.setVisibility(View.GONE);

    }

    /**
     * Shows message in a notice dialog whose CancelAction is tied to this fragment.
     */
    public static void showMessage(LoanListFragment loanListFragment, String message) {
        DialogHelper.showNoticeDialog(loanListFragment.activity, message, new CancelAction(loanListFragment));
    }

}
