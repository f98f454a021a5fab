/*
 * Dialog callback that holds a file and its name for the document upload screen: confirming
 * uploads that same file again, while cancelling ends the screen through finishWithResult instead
 * of a plain finish.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.DocumentUploadActivity;

import java.io.File;

public class ConfirmUploadAction implements BaseDialog.DialogCallback {
    public final DocumentUploadActivity target;
    public final File file;
    public final String fileName;

    public ConfirmUploadAction(DocumentUploadActivity target, File file, String fileName) {
        this.target = target;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onConfirm() {
        DocumentUploadActivity.uploadImageFor(target, file, fileName);
    }

    @Override
    public void cancel() {
        DocumentUploadActivity.finishWithResult(target);
    }
}
