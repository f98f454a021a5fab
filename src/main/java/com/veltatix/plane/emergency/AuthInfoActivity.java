/*
 * Collects two camera photos and a separately uploaded document set, and enables submit only once
 * all three are reported done. initData binds most views, sets editability from
 * UserSession.isFirstLaunch() and starts fetchProfileAndBanks with a DetailResultCallback. Photo
 * taps open a take-photo dialog whose action object is built around this activity, and
 * onActivityResult previews the returned file and uploads it. The flags isFrontDone and isBackDone
 * are written only through the static setters, and isSaveReturn is also set from
 * DocumentUploadActivity's result; updateSubmitState reads all three.
 */
package com.veltatix.plane.emergency;

import app.helper.DialogHelper;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.promo.XorStrings;
import app.common.base.data.auth.AuthRepository;
import app.ui.callback.FinishClickListener;
import app.ui.callback.DetailResultCallback;
import app.ui.callback.ConfirmSubmitAction;
import app.ui.callback.UploadAction;
import app.ui.callback.OpenKtpHandheldCameraAction;
import app.ui.callback.ProfileUploadCallback;
import app.ui.callback.OpenKtpCameraAction;
import app.ui.callback.CertUploadCallback;
import app.util2.FileUtils;
import app.util.log.LogUtils;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.bean.WorkProofFlags;
import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.widget.title.Title;

import java.io.File;

/**
 * description:补充认证信息
 */

public class AuthInfoActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = XorStrings.decode("");
    public Title mTitleBar;
    public ImageView mFrontImage;
    public ImageView mBackImage;
    public RelativeLayout mDocumentLayout;
    public Button mSubmitBtn;
    /**
     * Set once in initData from UserSession.isFirstLaunch(); when false, updateSubmitState
     * disables both photo views and hides submit.
     */
    public boolean canModify;
    public WorkProofFlags authInfo;
    /**
     * Becomes true when DocumentUploadActivity returns with its saved extra set; it is one of the
     * three conditions for enabling submit.
     */
    public boolean isSaveReturn = false;
    public boolean isFrontDone = false;
    public boolean isBackDone = false;

    /**
     * Static bridges let code outside the activity show dialogs, read and write the completion
     * flags and start uploads; each setter returns the value it stored.
     */
    public static void showMessage(AuthInfoActivity activity, String pagenote) {
        activity.showRetryDialog(pagenote);
    }

    public static ImageView getBackImage(AuthInfoActivity activity) {
        return activity.mBackImage;
    }

    public static ImageView getFrontImage(AuthInfoActivity activity) {
        return activity.mFrontImage;
    }

    public static void refreshState(AuthInfoActivity activity) {
        activity.updateSubmitState();
    }

    /**
     * Repeats the initData request; the new subscription overwrites the one held in disposable.
     */
    public static void loadData(AuthInfoActivity activity) {
        activity.showLoadingDialog();
        activity.disposable = AuthRepository.getInstance().fetchProfileAndBanks(new DetailResultCallback(activity));
    }

    public static WorkProofFlags getAuthInfo(AuthInfoActivity activity) {
        return activity.authInfo;
    }

    public static boolean setBackDone(AuthInfoActivity activity, boolean done) {
        activity.isBackDone = done;
        return done;
    }

    public static boolean setFrontDone(AuthInfoActivity activity, boolean done) {
        activity.isFrontDone = done;
        return done;
    }

    public static WorkProofFlags setAuthInfo(AuthInfoActivity activity, WorkProofFlags authInfo) {
        activity.authInfo = authInfo;
        return authInfo;
    }

    public static boolean setResultSaved(AuthInfoActivity activity, boolean saveReturn) {
        activity.isSaveReturn = saveReturn;
        return saveReturn;
    }

    public static void uploadImageFor(AuthInfoActivity activity, File file, String orderType) {
        activity.uploadImage(file, orderType);
    }

    @Override
    public int initContentView() {
        return R.layout.c8;
    }

    /**
     * 加载失败重试
     */
    public final void showRetryDialog(String pagenote) {
        DialogHelper.showConfirm(this, pagenote, new ConfirmSubmitAction(this));
    }

    /**
     * Can run many times, from onActivityResult and refreshState, and each call while editing is
     * off shows the message dialog again. Submit is enabled here only when front, back and saved
     * flags are all true; for example, front and back done with isSaveReturn false leaves the
     * button as it was.
     */
    public final void updateSubmitState() {
        if (!canModify) {
            DialogHelper.showMessage(this, getString(R.string.ao));
            mSubmitBtn.setVisibility(View.GONE);
        }
        mFrontImage.setEnabled(canModify);
        mBackImage.setEnabled(canModify);
        if (isFrontDone && isBackDone && isSaveReturn) {
            mSubmitBtn.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is requested on every resume, so coming back from the camera or the
        // document screen asks again.
        requestPermission(XorStrings.decode(""));
    }

    @Override
    public void initView() {
        // Only the title is bound here; the other views are looked up in initData, so
        // updateSubmitState and onActivityResult depend on initData having run.
        mTitleBar = findViewById(R.id.title);
    }


    @Override
    public void initData() {
        mTitleBar.setTitleText(getString(R.string.jq));
        mTitleBar.setButtonsVisible(false, true);
        mTitleBar.setOnButtonsClickListener(new FinishClickListener(this), null);
        mFrontImage = findViewById(R.id.fx);
        mFrontImage.setOnClickListener(this);
        mBackImage = findViewById(R.id.fy);
        mBackImage.setOnClickListener(this);
        mDocumentLayout = findViewById(R.id.m2);
        mDocumentLayout.setOnClickListener(this);
        mSubmitBtn = findViewById(R.id.aj);
        mSubmitBtn.setOnClickListener(this);

        // Editability is decided before the request is issued, so it is already in place when the
        // result comes back.
        canModify = UserSession.isFirstLaunch();
        showLoadingDialog();
        disposable = AuthRepository.getInstance().fetchProfileAndBanks(new DetailResultCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode: a camera result carries the photo path,
        // while DocumentUploadActivity.RESULT_CODE (32) carries the saved flag.
        if (resultCode == CameraActivity.RESULT_CODE) {
            String path = CameraActivity.getResult(data);
            LogUtils.log(TAG, XorStrings.decode("") + path);
            // A null or empty path shows a toast for 1000 ms and skips both preview and upload.
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show(this, getString(R.string.o3), 1000);
                return;
            }
            File file = new File(path);
            // requestCode picks which image view previews the photo and which upload type string
            // is passed; any other code is ignored after the File object is built.
            switch (requestCode) {
                case CameraActivity.REQUEST_CODE_KTP_FRONT:
                    glideShowImage(path, mFrontImage);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                case CameraActivity.REQUEST_CODE_KTP_HANDHELD:
                    glideShowImage(path, mBackImage);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                default:
                    break;
            }
        } else if (resultCode == DocumentUploadActivity.RESULT_CODE) {
            // getResult falls back to false for a null intent, so a return without data clears the
            // saved flag.
            isSaveReturn = DocumentUploadActivity.getResult(data);
            updateSubmitState();
        }
    }

    /**
     * Each photo view opens the dialog with its own sample drawable and camera action, the
     * document row opens DocumentUploadActivity for a result, and submit simply finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fx:
                showTakePhotoDialog(this, getString(R.string.lc), R.drawable.gx, new OpenKtpCameraAction(this));
                break;
            case R.id.fy:
                showTakePhotoDialog(this, getString(R.string.le), R.drawable.gz, new OpenKtpHandheldCameraAction(this));
                break;
            case R.id.m2:
                DocumentUploadActivity.openDocumentUploadActivity(this);
                break;
            case R.id.aj:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImage(final File file, final String orderType) {
        // A file that does not exist is skipped silently, with no loading dialog or message.
        if (file.exists()) {
            showLoadingDialog();
            LogUtils.log(TAG, XorStrings.decode("") + FileUtils.getFileSize(file) / 1024 + XorStrings.decode(""));
            // orderType is matched against two decoded type strings: the first goes through
            // uploadDocument, the second through uploadFile with the type passed along, and a
            // value matching neither starts no request.
            if (XorStrings.decode("").equals(orderType)) {
                disposable = AuthRepository.getInstance().uploadDocument(file, new ProfileUploadCallback(AuthInfoActivity.this, file, orderType));
            } else if (XorStrings.decode("").equals(orderType)) {
                disposable = AuthRepository.getInstance().uploadFile(file, orderType, new CertUploadCallback(AuthInfoActivity.this, file, orderType));
            }
        }
    }

    /**
     * 上传失败重试
     */
    public void confirmUpload(String pagenote, final File file, final String orderType) {
        // The retry dialog's UploadAction is given the same file and type that failed.
        DialogHelper.showConfirm(this, pagenote, new UploadAction(this, file, orderType));
    }
}
