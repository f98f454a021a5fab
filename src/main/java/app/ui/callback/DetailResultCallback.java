/*
 * Shows previously submitted authentication details on the authentication screen. The result pairs
 * the proof response with work proof flags, and both must be present or a fixed error message is
 * shown. The flags are stored on the activity. Each returned file with a non-empty URL and a
 * matching type marks the back or front image done with a placeholder drawable, and refreshState
 * then updates the screen.
 */
package app.ui.callback;

import android.text.TextUtils;
import android.util.Pair;

import app.dialog.ValueListener;
import app.promo.XorStrings;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.bean.ProofResponse;
import com.veltatix.plane.bean.WorkProofFlags;
import com.veltatix.plane.emergency.AuthInfoActivity;

import app.util.log.LogUtils;

// 认证信息回显
public class DetailResultCallback implements ValueListener<Pair<ProofResponse, WorkProofFlags>> {
    public final AuthInfoActivity activity;

    public DetailResultCallback(AuthInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Pair<ProofResponse, WorkProofFlags> data) {
        activity.dismissLoadingDialog();
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

        // Any missing part of the pair counts as a failed load: nothing is stored and refreshState
        // is not called.
        if (data == null || data.first == null || data.second == null) {
            AuthInfoActivity.showMessage(activity, activity.getString(R.string.kp));
            return;
        }

        ProofResponse proofResp = data.first;
        WorkProofFlags flags = data.second;

        AuthInfoActivity.setAuthInfo(activity, flags);
        // Whether the work proof image was already submitted becomes the activity's saved-result
        // flag, read back from the flags just stored.
        AuthInfoActivity.setResultSaved(activity, AuthInfoActivity.getAuthInfo(activity).isSubmitWorkProofImage());

        // 解析并回显文件
        if (proofResp.getFiles() != null && !proofResp.getFiles().isEmpty()) {
            for (ProofResponse.FilesBean file : proofResp.getFiles()) {
                // Each file's type is compared with the constant for the back image first, then
                // with the one for the front image; a file with an empty URL or another type is
                // skipped.
                if (file.getFileType().equals(XorStrings.decrypt("")) && !TextUtils.isEmpty(file.getUrl())) {
                    AuthInfoActivity.getBackImage(activity).setImageResource(R.drawable.h2);
                    AuthInfoActivity.setBackDone(activity, true);
                } else if (file.getFileType().equals(XorStrings.decrypt("")) && !TextUtils.isEmpty(file.getUrl())) {
                    AuthInfoActivity.getFrontImage(activity).setImageResource(R.drawable.h2);
                    AuthInfoActivity.setFrontDone(activity, true);
                }
            }
        } else {
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        }

        AuthInfoActivity.refreshState(activity);
    }

    @Override
    public void onFailure(String code, String message) {
        activity.dismissLoadingDialog();
        String tag = XorStrings.decrypt("");
        LogUtils.logLocalized("", new StringBuilder(), code, "", message, tag);
        AuthInfoActivity.showMessage(activity, message);
    }
}
