/*
 * Retry dialog callback for a failed work proof load. It reaches DocumentUploadActivity through
 * the WorkProofCallback that made it. Confirm calls loadData again, and cancel finishes the page.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.DocumentUploadActivity;

public class UploadDialogCallback implements BaseDialog.DialogCallback {

            public final WorkProofCallback owner;

            public UploadDialogCallback(WorkProofCallback owner) {
                this.owner = owner;
            }

            @Override
            public void onConfirm() {
                DocumentUploadActivity.loadData(owner.activity);
            }

            @Override
            public void cancel() {
                owner.activity.finish();
            }

}
