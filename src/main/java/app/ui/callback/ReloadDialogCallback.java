/*
 * Gets its EmergencyContactActivity from the ListLoadCallback that shows it. Confirm calls
 * loadContacts on that page again, and cancel finishes it.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.EmergencyContactActivity;

/**
 * Dialog callback after list load failure — retry or close activity.
 */
public class ReloadDialogCallback implements BaseDialog.DialogCallback {
    public final ListLoadCallback owner;

    public ReloadDialogCallback(ListLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        EmergencyContactActivity.loadContacts(owner.activity);
    }

    @Override
    public void cancel() {
        owner.activity.finish();
    }

}
