/*
 * Confirmation callback for an authentication image upload: confirming uploads the same file under
 * the same name again through uploadImageFor, while cancelling finishes the authentication
 * activity.
 */
package app.ui.callback;

import app.dialog.BaseDialog;

import com.veltatix.plane.emergency.AuthInfoActivity;

import java.io.File;

// 二次确认对话框
public class UploadAction implements BaseDialog.DialogCallback {
    public final AuthInfoActivity activity;
    public final File file;
    public final String fileName;

    public UploadAction(AuthInfoActivity activity, File file, String fileName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onConfirm() {
        // 调用重试上传
        AuthInfoActivity.uploadImageFor(activity, file, fileName);
    }

    @Override
    public void cancel() {
        activity.finish();
    }
}
