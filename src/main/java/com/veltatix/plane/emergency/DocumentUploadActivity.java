/*
 * Lets the user attach five photos, each uploaded as soon as it is taken, and reports back to the
 * caller whether the set was saved. initView binds the title, five tappable rows with their
 * preview images, and the submit button. initData decides editability and loads profile detail
 * through LoanRepository with a WorkProofCallback. A row tap reports a TAKE_PHOTO event and opens
 * CameraActivity with that row's request code, and onActivityResult maps the code back to a
 * preview and an upload. returnResult packs isSaveReturn into the result intent under RESULT_CODE,
 * which AuthInfoActivity reads with getResult.
 */
package com.veltatix.plane.emergency;

import app.helper.DialogHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.promo.XorStrings;
import app.data.remote.AccountRepository;
import app.common.base.data.auth.AuthRepository;
import app.network.loan.LoanRepository;
import app.ui.callback.SubmitClickListener;
import app.ui.callback.OpenJobCameraAction;
import app.ui.callback.WorkProofCallback;
import app.ui.callback.ConfirmUploadAction;
import app.ui.callback.UploadResultCallback;
import app.util2.FileUtils;
import app.util.log.LogUtils;
import app.util2.UserSession;
import app.widget.toast.ToastUtil;
import app.analytics.FlowStages;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.widget.title.Title;

import java.io.File;

/**
 * description:证件上传
 */

public class DocumentUploadActivity extends BaseActivity implements View.OnClickListener {
    /**
     * AuthInfoActivity.onActivityResult compares against this to tell this screen's return apart
     * from a camera result.
     */
    public static final int RESULT_CODE = 32;
    /**
     * Request code used when starting this screen; the caller's branch keys on RESULT_CODE
     * instead.
     */
    public static final int REQUEST_CODE = 1;
    public static final String TAG = XorStrings.decode("");
    public Title mTitleBar;
    public RelativeLayout mFirstPhotoLayout;
    public ImageView mFirstPhotoIv;
    public RelativeLayout mSecondPhotoLayout;
    public ImageView mSecondPhotoIv;
    public RelativeLayout mThirdPhotoLayout;
    public ImageView mThirdPhotoIv;
    public RelativeLayout mFourthPhotoLayout;
    public ImageView mFourthPhotoIv;
    public RelativeLayout mFifthPhotoLayout;
    public ImageView mFifthPhotoIv;
    public Button mSubmitBtn;
    /**
     * Set from UserSession.isFirstLaunch() in initData; refreshViews disables all five rows and
     * hides submit when it is false.
     */
    public boolean canModify;

    /**
     * Sent back as the result extra; in this class it is written only through setResultSaved.
     */
    public boolean isSaveReturn = false;

    public static void finishWithResult(DocumentUploadActivity activity) {
        activity.returnResult();
    }

    public static boolean isResultSaved(DocumentUploadActivity activity) {
        return activity.isSaveReturn;
    }

    public static Button getSubmitButton(DocumentUploadActivity activity) {
        return activity.mSubmitBtn;
    }

    public static ImageView getFirstPhoto(DocumentUploadActivity activity) {
        return activity.mFirstPhotoIv;
    }

    public static ImageView getSecondPhoto(DocumentUploadActivity activity) {
        return activity.mSecondPhotoIv;
    }

    public static ImageView getThirdPhoto(DocumentUploadActivity activity) {
        return activity.mThirdPhotoIv;
    }

    public static ImageView getFourthPhoto(DocumentUploadActivity activity) {
        return activity.mFourthPhotoIv;
    }

    /**
     * Reads the boolean extra that returnResult writes under the same decoded key; a null intent
     * or a missing extra both give false.
     */
    public static boolean getResult(Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra(XorStrings.decode(""), false);
        }
        return false;
    }

    public static ImageView getFifthPhoto(DocumentUploadActivity activity) {
        return activity.mFifthPhotoIv;
    }

    /**
     * 刷新页面
     */
    public static void refreshViews(DocumentUploadActivity activity) {
        // Each call while editing is off shows the message dialog again and hides submit.
        if (!activity.canModify) {
            DialogHelper.showMessage(activity, activity.getString(R.string.ao));
            activity.mSubmitBtn.setVisibility(View.GONE);
        }
        activity.mFirstPhotoLayout.setEnabled(activity.canModify);
        activity.mSecondPhotoLayout.setEnabled(activity.canModify);
        activity.mThirdPhotoLayout.setEnabled(activity.canModify);
        activity.mFourthPhotoLayout.setEnabled(activity.canModify);
        activity.mFifthPhotoLayout.setEnabled(activity.canModify);
    }

    /**
     * Repeats the initData request; the returned subscription overwrites disposable.
     */
    public static void loadData(DocumentUploadActivity activity) {
        activity.showLoadingDialog();
        activity.disposable = LoanRepository.Holder.instance.loadProfileDetail(new WorkProofCallback(activity));
    }

    /**
     * Started for a result so that returnResult's intent reaches the caller's onActivityResult.
     */
    public static void openDocumentUploadActivity(Activity activity) {
        Intent intent = new Intent(activity, DocumentUploadActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void uploadImageFor(DocumentUploadActivity activity, File file, String orderType) {
        activity.uploadImage(file, orderType);
    }

    public static boolean setResultSaved(DocumentUploadActivity activity, boolean saveReturn) {
        activity.isSaveReturn = saveReturn;
        return saveReturn;
    }

    @Override
    public int initContentView() {
        return R.layout.cq;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is requested on every resume, including when coming back from the camera.
        requestPermission(XorStrings.decode(""));
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.title);
        mTitleBar.setTitleText(getString(R.string.jr));
        mTitleBar.setButtonsVisible(false, true);
        mTitleBar.setOnButtonsClickListener(new SubmitClickListener(this), null);
        mFirstPhotoLayout = findViewById(R.id.lw);
        mFirstPhotoLayout.setOnClickListener(this);
        mFirstPhotoIv = findViewById(R.id.g7);

        mSecondPhotoLayout = findViewById(R.id.lp);
        mSecondPhotoLayout.setOnClickListener(this);
        mSecondPhotoIv = findViewById(R.id.g3);

        mThirdPhotoLayout = findViewById(R.id.lm);
        mThirdPhotoLayout.setOnClickListener(this);
        mThirdPhotoIv = findViewById(R.id.g1);

        mFourthPhotoLayout = findViewById(R.id.km);
        mFourthPhotoLayout.setOnClickListener(this);
        mFourthPhotoIv = findViewById(R.id.fp);

        mFifthPhotoLayout = findViewById(R.id.ln);
        mFifthPhotoLayout.setOnClickListener(this);
        mFifthPhotoIv = findViewById(R.id.g2);

        // The row layouts and submit use this activity as their click listener; the preview images
        // themselves get no listener.
        mSubmitBtn = findViewById(R.id.aj);
        mSubmitBtn.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Editability is set before the request goes out, so it is in place when the result
        // arrives.
        canModify = UserSession.isFirstLaunch();
        showLoadingDialog();
        disposable = LoanRepository.Holder.instance.loadProfileDetail(new WorkProofCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results are handled; the path is logged, and an empty one shows a toast and
        // uploads nothing.
        if (resultCode == CameraActivity.RESULT_CODE) {
            String path = CameraActivity.getResult(data);
            LogUtils.log(TAG, XorStrings.decode("") + path);
            if (TextUtils.isEmpty(path)) {
                ToastUtil.show(this, getString(R.string.o3), 1000);
                return;
            }
            File file = new File(path);
            // Each of the five camera request codes previews the photo in its own image view and
            // uploads it under a decoded type string; unknown codes do nothing.
            switch (requestCode) {
                case CameraActivity.REQUEST_CODE_JOB:
                    glideShowImage(path, mFirstPhotoIv);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                case CameraActivity.REQUEST_CODE_JOB_PAYROLL:
                    glideShowImage(path, mSecondPhotoIv);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                case CameraActivity.REQUEST_CODE_JOB_OFFICE:
                    glideShowImage(path, mThirdPhotoIv);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                case CameraActivity.REQUEST_CODE_JOB_BANK:
                    glideShowImage(path, mFourthPhotoIv);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                case CameraActivity.REQUEST_CODE_JOB_OTHER:
                    glideShowImage(path, mFifthPhotoIv);
                    uploadImage(file, XorStrings.decode(""));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each row passes its own request code, which comes back in onActivityResult to choose the
        // preview view and upload type.
        switch (v.getId()) {
            case R.id.lw:
                choosePhotoSource(CameraActivity.REQUEST_CODE_JOB);
                break;
            case R.id.lp:
                choosePhotoSource(CameraActivity.REQUEST_CODE_JOB_PAYROLL);
                break;
            case R.id.lm:
                choosePhotoSource(CameraActivity.REQUEST_CODE_JOB_OFFICE);
                break;
            case R.id.km:
                choosePhotoSource(CameraActivity.REQUEST_CODE_JOB_BANK);
                break;
            case R.id.ln:
                choosePhotoSource(CameraActivity.REQUEST_CODE_JOB_OTHER);
                break;
            case R.id.aj:
                // Submit returns the current saved flag right away.
                returnResult();
                break;
            default:
                break;
        }
    }

    public final void choosePhotoSource(int requestCode) {
        // The event is reported on every tap, before any photo is taken.
        AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.TAKE_PHOTO);
        // Only the first row shows the take-photo dialog with a sample drawable; the other four
        // open the camera straight away.
        if (CameraActivity.REQUEST_CODE_JOB == requestCode) {
            showTakePhotoDialog(this, getString(R.string.nq), R.drawable.gz, new OpenJobCameraAction(this, requestCode));
        } else {
            CameraActivity.openJobCamera(this, requestCode);
        }
    }

    /**
     * 上传图片
     */
    public final void uploadImage(final File file, final String orderType) {
        // A file that no longer exists is ignored, so no loading dialog appears.
        if (file.exists()) {
            showLoadingDialog();
            LogUtils.log(TAG, XorStrings.decode("") + FileUtils.getFileSize(file) / 1024 + XorStrings.decode(""));
            // All five slots use the same upload call and differ only in orderType; the callback
            // is built with the file and type, the same pair confirmUpload takes for a retry.
            disposable = AuthRepository.getInstance().uploadFileWithAction(file, XorStrings.decode(""),
                    orderType, XorStrings.decode(""),
                    new UploadResultCallback(DocumentUploadActivity.this,
                            file, orderType));
        }

    }

    /**
     * 返回结果
     */
    public final void returnResult() {
        // The extra key must match the one getResult reads, or the caller always sees false.
        Intent intent = new Intent();
        intent.putExtra(XorStrings.decode(""), isSaveReturn);
        // RESULT_CODE is used instead of RESULT_OK, so callers must compare against this constant.
        setResult(RESULT_CODE, intent);
        finish();
    }

    /**
     * 上传失败重试
     */
    public void confirmUpload(String pagenote, final File file, final String orderType) {
        // Shows pagenote in a confirm dialog whose ConfirmUploadAction is given the file and type
        // that failed.
        DialogHelper.showConfirm(this, pagenote, new ConfirmUploadAction(this, file, orderType));
    }
}
