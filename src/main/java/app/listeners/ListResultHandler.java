/*
 * Receives an order list for MainActivity. Both outcomes dismiss the loading dialog first. Then
 * the handler either stores the list and refreshes the status page, or shows the second
 * confirmation dialog with either a default or the failure message.
 */
package app.listeners;

import cn.veltatix.plane.org.R;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.util2.Logger;
import app.util.log.LogUtils;

import com.veltatix.plane.v.MainActivity;

import java.util.List;

public class ListResultHandler implements ValueListener {

    public final MainActivity activity;

    public ListResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        List list = (List) response;
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        // A null or empty list takes the same path as a missing result, showing the dialog rather
        // than an empty page.
        if (list != null && !list.isEmpty()) {
            MainActivity.setOrderList(activity, list);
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
