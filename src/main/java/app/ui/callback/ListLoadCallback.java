/*
 * Receives the emergency contact list for EmergencyContactActivity. A successful reply is appended
 * to the page's contact list and drawn with fillContactViews. A failure logs the message and shows
 * a dialog whose ReloadDialogCallback can retry or close the page.
 */
package app.ui.callback;

import app.promo.XorStrings;
import app.dialog.ValueListener;
import app.helper.DialogHelper;
import app.util.log.LogUtils;

import com.veltatix.plane.emergency.EmergencyContactActivity;

import java.util.List;

/**
 * Callback receiving emergency contact list replies.
 */
public class ListLoadCallback implements ValueListener {
    public final EmergencyContactActivity activity;

    public ListLoadCallback(EmergencyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        List list = (List) data;
        activity.dismissLoadingDialog();
        // The reply is added to what getContacts already holds. A null reply throws here, because
        // addAll needs a collection.
        EmergencyContactActivity.getContacts(activity).addAll(list);
        EmergencyContactActivity.fillContactViews(activity);

    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        LogUtils.logLocalized("", new StringBuilder(), code, "", message, XorStrings.decrypt(""));
        DialogHelper.showDialog(activity, message, new ReloadDialogCallback(this));

    }
}
