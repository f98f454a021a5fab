/*
 * Handles the response to a front image upload from the authentication screen. A response is
 * accepted only when its code equals an expected constant. Otherwise, or on failure, the activity
 * is asked to confirm a retry with the same file and name. On acceptance it reports the KTP
 * uploaded stage, marks the front image done and refreshes the screen.
 */
package app.ui.callback;

import app.analytics.FlowStages;
import app.data.remote.AccountRepository;
import app.dialog.ValueListener;
import app.promo.XorStrings;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.BaseResponse;
import com.veltatix.plane.emergency.AuthInfoActivity;

import java.io.File;

// 图片上传
public class ProfileUploadCallback implements ValueListener<BaseResponse> {
    public final AuthInfoActivity activity;
    public final File file;
    public final String fileName;

    public ProfileUploadCallback(AuthInfoActivity activity, File file, String fileName) {
        this.activity = activity;
        this.file = file;
        this.fileName = fileName;
    }

    @Override
    public void onResult(BaseResponse response) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        activity.dismissLoadingDialog();
        // A null response is treated like a wrong code and offered for retry with a fixed error
        // text.
        if (response == null || !XorStrings.decrypt("").equals(response.getCode())) {
            activity.confirmUpload(activity.getString(R.string.fi), file, fileName);
            return;
        }
        AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.KTP_UPLOADED);
        AuthInfoActivity.setFrontDone(activity, true);
        AuthInfoActivity.refreshState(activity);
    }

    @Override
    public void onFailure(String code, String message) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + message);
        activity.dismissLoadingDialog();
        activity.confirmUpload(message, file, fileName);
    }
}
