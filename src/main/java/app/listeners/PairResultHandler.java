/*
 * Handles a result that pairs an order list with repayment detail for MainActivity. The loading
 * dialog is always dismissed. A non-empty list stores both parts and refreshes the status page;
 * otherwise the second confirmation dialog appears.
 */
package app.listeners;

import android.util.Pair;

import cn.veltatix.plane.org.R;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util.log.LogUtils;

import com.veltatix.plane.bean.RepaymentDetail;
import com.veltatix.plane.v.MainActivity;

import java.util.List;

public class PairResultHandler implements ValueListener {

    public final MainActivity activity;

    public PairResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        // The unchecked cast expects a Pair whose first holds the orders and whose second holds
        // the RepaymentDetail.
        final Pair<List, RepaymentDetail> repayData = (Pair<List, RepaymentDetail>) response;
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        // Only the list is checked, so second can be null when it is passed as the loan info.
        if (repayData != null && repayData.first != null && !repayData.first.isEmpty()) {
            MainActivity.setOrderList(activity, repayData.first);
            MainActivity.setLoanInfo(activity, repayData.second);
            MainActivity.refreshStatusPage(activity);
        } else {
            MainActivity.showSecondConfirmDialog(activity, activity.getString(R.string.kp));
        }
    }

    @Override
    public void onFailure(String code, String msg) {
        String tag = XorStrings.decrypt("");
        LogUtils.logLocalized("", new StringBuilder(), code, "", msg, tag);
        activity.dismissLoadingDialog();
        MainActivity.showSecondConfirmDialog(activity, msg);
    }
}
