/*
 * Receives the result of a job proof upload from the document upload screen. Success hides the
 * loading dialog, reports the job proof uploaded stage, marks the result saved and enables the
 * submit button. Failure hides the dialog and asks the activity to confirm a retry with the same
 * file and name.
 */
package app.ui.callback;

import app.analytics.FlowStages;
import app.dialog.ValueListener;
import app.data.remote.AccountRepository;
import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.emergency.DocumentUploadActivity;

import okhttp3.ResponseBody;

import java.io.File;

public class UploadResultCallback implements ValueListener<ResponseBody> {
    public final DocumentUploadActivity activity;
    public final File file;
    public final String fileName;

    public UploadResultCallback(DocumentUploadActivity activity, File file, String fileName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onResult(ResponseBody response) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.JOB_PROOF_UPLOADED);
        DocumentUploadActivity.setResultSaved(activity, true);
        // Submit is enabled here, after a successful upload; a failure leaves the button as it
        // was.
        DocumentUploadActivity.getSubmitButton(activity).setEnabled(true);
    }

    @Override
    public void onFailure(String code, String message) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + message);
        activity.dismissLoadingDialog();
        activity.confirmUpload(message, file, fileName);
    }
}
