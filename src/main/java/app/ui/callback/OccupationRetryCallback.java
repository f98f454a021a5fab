/*
 * Dialog callback for PassengerInfoActivity that calls requestOccupations again when confirmed.
 * Cancelling does nothing.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.PassengerInfoActivity;

/**
 * Dialog callback that requests the option list on confirm.
 */
public class OccupationRetryCallback implements BaseDialog.DialogCallback {
    public final PassengerInfoActivity page;

    public OccupationRetryCallback(PassengerInfoActivity page) {
        this.page = page;
    }

    @Override
    public void onConfirm() {
        PassengerInfoActivity.requestOccupations(page);
    }

    @Override
    public void cancel() {

    }

}
