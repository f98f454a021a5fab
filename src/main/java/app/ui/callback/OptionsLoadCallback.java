/*
 * Handles the occupation option reply on PassengerInfoActivity. After the loading dialog closes, a
 * null or empty list shows the kp string as a toast. Otherwise, each item's value is added to
 * occupationList and a selection dialog opens for the occupation field. A failure shows its
 * message as a toast.
 */
package app.ui.callback;

import android.text.TextUtils;

import app.dialog.ValueListener;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.OptionItem;
import com.veltatix.plane.emergency.PassengerInfoActivity;

import java.util.ArrayList;

/**
 * Callback that fills the option list and shows the selection dialog.
 */
public class OptionsLoadCallback implements ValueListener {
    public final PassengerInfoActivity activity;

    public OptionsLoadCallback(PassengerInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        ArrayList<OptionItem> items = (ArrayList<OptionItem>) data;
        activity.dismissLoadingDialog();
        if (items == null || items.isEmpty()) {
            activity.showToast(activity.getString(R.string.kp));
        } else {
            // Values are appended to whatever occupationList already holds.
            for (OptionItem item : items) {
                activity.occupationList.add(item.getValue());
            }
            // The field's current text is passed as the preselected entry, or an empty string when
            // the field is blank.
            activity.showSelectDialog(activity.occupationList, PassengerInfoActivity.getOccupationEdit(activity), !TextUtils.isEmpty(PassengerInfoActivity.getOccupationEdit(activity).getText().toString()) ? PassengerInfoActivity.getOccupationEdit(activity).getText().toString() : "");
        }

    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        activity.showToast(message);

    }
}
