/*
 * Receives the outcome of an image upload started from the authentication screen. On success it
 * hides the loading dialog, reports the KTP uploaded flow stage, marks the back image done and
 * calls refreshState; on failure it hides the dialog and asks the activity to confirm a retry with
 * the same file and name.
 */
package app.ui.callback;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.promo.XorStrings;
import app.util2.Logger;

import com.veltatix.plane.emergency.AuthInfoActivity;

import okhttp3.ResponseBody;

import java.io.File;

public class CertUploadCallback implements ValueListener<ResponseBody> {
    public final AuthInfoActivity activity;
    /**
     * Kept so that a failed upload can be offered again with the same file.
     */
    public final File file;
    public final String fileName;

    public CertUploadCallback(AuthInfoActivity activity, File file, String fileName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onResult(ResponseBody data) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.KTP_UPLOADED);
        AuthInfoActivity.setBackDone(activity, true);
        AuthInfoActivity.refreshState(activity);
    }

    @Override
    public void onFailure(String code, String message) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + message);
        activity.dismissLoadingDialog();
        activity.confirmUpload(message, file, fileName);
    }
}
