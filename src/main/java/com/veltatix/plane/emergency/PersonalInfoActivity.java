/*
 * Runs a four-section form screen: each section opens its own activity, and a final button leads
 * to a camera permission request, an image capture and then a loan submission. Each onResume
 * reloads profile status from LoanRepository through a PersonalInfoCallback, and the public static
 * methods near the end let such callbacks set the four completion flags, show dialogs and refresh
 * the status labels. The camera button is enabled only after all four flags are true, and it is
 * hidden unless the screen was started with the from-loan extra. The returnedFromCamera and
 * cameraPermissionPending flags are shared by onActivityResult, requestCameraPermission and
 * onResume, and they stop the reload on the resume that follows the camera or a permission prompt.
 */
package com.veltatix.plane.emergency;

import app.helper.DialogHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog2.ActionButtonView;
import app.dialog2.MessageView;
import app.promo.XorStrings;
import app.network.loan.LoanRepository;
import app.base.core.network.apply.LoanApplyRepository;
import app.nav.Navigator;
import app.data.remote.AccountRepository;
import app.util2.Logger;
import app.util.log.LogUtils;
import app.labels.ResourceMap;
import app.permission.Permission;
import app.ui.callback.ApiResponseCallback;
import app.ui.callback.CloseClickListener;
import app.ui.callback.ConfirmFinishCallback;
import app.ui.callback.PermissionCallback;
import app.ui.callback.PermissionDialogCallback;
import app.ui.callback.PermissionRetryCallback;
import app.ui.callback.PersonalInfoCallback;
import app.ui.callback.PickImageDialogCallback;

import app.analytics.FlowStages;
import app.widget.toast.ToastUtil;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;
import com.veltatix.plane.camera.CameraActivity;
import com.veltatix.plane.widget.title.Title;

import java.io.File;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = XorStrings.decrypt("");

    /**
     * Filled from intent extras in initData and passed unchanged to submitLoanRequest; each is
     * zero when the extra is absent.
     */
    public double loanAmount;
    public int loanTerm;
    public long timestamp;

    public static final String EXTRA_FROM_LOAN = XorStrings.decrypt("");
    public static final String EXTRA_LOAN_AMOUNT = XorStrings.decrypt("");
    public static final String EXTRA_LOAN_TERM = XorStrings.decrypt("");
    public static final String EXTRA_TIMESTAMP = XorStrings.decrypt("");

    public static final String PRODUCT_CODE_KEY = XorStrings.decrypt("");

    public static final String APPLY_TYPE_KEY = XorStrings.decrypt("");

    public Title titleBar;
    public RelativeLayout firstItemLayout;
    public RelativeLayout secondItemLayout;
    public RelativeLayout thirdItemLayout;
    public RelativeLayout fourthItemLayout;
    public Button requestCameraButton;

    public TextView statusTextOne;
    public TextView statusTextTwo;
    public TextView statusTextThree;
    public TextView statusTextFour;

    /**
     * Per-section completion flags, changed only through the static setters below and read by
     * refreshStatusViews.
     */
    public boolean firstItemComplete = false;
    public boolean secondItemComplete = false;
    public boolean thirdItemComplete = false;
    public boolean fourthItemComplete = false;
    /**
     * Written and read only through setStatusFlag and isStatusFlagSet; nothing else in this class
     * reads it.
     */
    public boolean statusFlag = false;

    /**
     * fromLoan decides whether the camera button is shown; the other two flags are consumed and
     * cleared by the next onResume.
     */
    public boolean fromLoan = false;
    public boolean returnedFromCamera = false;
    public boolean cameraPermissionPending = false;

    /**
     * messageDialog holds whichever message or scan-error dialog was created last, so onPause
     * dismisses the current one; permissionDialog is dismissed only in onDestroy.
     */
    public MessageView messageDialog;
    public ActionButtonView permissionDialog;

    /**
     * This is the only code here that sets EXTRA_FROM_LOAN to true, so other ways of opening the
     * screen leave the camera button hidden.
     */
    public static void openPersonalInfoActivityFromLoan(Context context, double loanAmount, int loanTerm, long timestamp) {
        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra(EXTRA_FROM_LOAN, true);
        intent.putExtra(PersonalInfoActivity.EXTRA_LOAN_AMOUNT, loanAmount);
        intent.putExtra(EXTRA_LOAN_TERM, loanTerm);
        intent.putExtra(PersonalInfoActivity.EXTRA_TIMESTAMP, timestamp);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.cj;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.title);
        titleBar.setTitleText(getString(R.string.m0));
        titleBar.setButtonsVisible(false, true);
        titleBar.setButtonListeners(new CloseClickListener(this), null);

        // All four section layouts and the camera button share this activity as click listener, so
        // onClick dispatches on the view id.
        firstItemLayout = findViewById(R.id.kn);
        firstItemLayout.setOnClickListener(this);
        secondItemLayout = findViewById(R.id.m1);
        secondItemLayout.setOnClickListener(this);
        thirdItemLayout = findViewById(R.id.l6);
        thirdItemLayout.setOnClickListener(this);
        fourthItemLayout = findViewById(R.id.kh);
        fourthItemLayout.setOnClickListener(this);

        requestCameraButton = findViewById(R.id.aj);
        requestCameraButton.setOnClickListener(this);

        statusTextOne = findViewById(R.id.op);
        statusTextTwo = findViewById(R.id.oq);
        statusTextThree = findViewById(R.id.or);
        statusTextFour = findViewById(R.id.os);
    }

    @Override
    public void initData() {
        // A missing extra yields false, 0.0, 0 or 0L, which is then what uploadImage sends.
        fromLoan = getIntent().getBooleanExtra(EXTRA_FROM_LOAN, false);
        loanAmount = getIntent().getDoubleExtra(EXTRA_LOAN_AMOUNT, 0.0D);
        loanTerm = getIntent().getIntExtra(EXTRA_LOAN_TERM, 0);
        timestamp = getIntent().getLongExtra(EXTRA_TIMESTAMP, 0L);

        if (!fromLoan) {
            // GONE hides the button even after refreshStatusViews enables it.
            requestCameraButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the message dialog is closed on pause; a visible permission dialog stays open
        // across pause and resume.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Debug line recording the three flags that decide whether this resume reloads.
        StringBuilder sb = new StringBuilder();
        sb.append(XorStrings.decrypt(""));
        LogUtils.appendBoolLocalized(sb, fromLoan, "");
        LogUtils.appendBoolLocalized(sb, returnedFromCamera, "");
        sb.append(cameraPermissionPending);
        Logger.debug(TAG, sb.toString());

        // Skip reloading when coming back from the camera or the permission request
        if (!returnedFromCamera && !cameraPermissionPending) {
            showLoadingDialog();
            disposable = LoanRepository.Holder.instance.loadLoanWithProfile(PRODUCT_CODE_KEY,
                    new PersonalInfoCallback(PersonalInfoActivity.this));
        }

        // Clearing both flags makes the skip last one resume only. Example: a camera result
        // arrives, onActivityResult sets returnedFromCamera to true, the next onResume skips the
        // load and resets the flag, and the resume after that reloads again.
        returnedFromCamera = false;
        cameraPermissionPending = false;
    }

    @SuppressLint("CheckResult")
    public void requestCameraPermission() {
        // While the permission-rejection dialog is showing, a second request is ignored so prompts
        // do not stack.
        if (confirmCancelDialog != null && confirmCancelDialog.isShowing()) {
            return;
        }

        String permission = XorStrings.decrypt("");

        // If the permission is already held, the picker dialog opens at once and no system prompt
        // follows, so the pending flag stays false.
        if (DialogHelper.hasPermission(permission, this)) {
            cameraPermissionPending = false;
            showPermissionDialog();
            return;
        }

        // Set before the request so that the resume after the system prompt does not trigger a
        // reload.
        cameraPermissionPending = true;
        DialogHelper.requestPermission(permission, this, new PermissionCallback(this));
    }

    public final void showPermissionDialog() {
        // Prevents a second picker dialog while one is showing; otherwise a new instance replaces
        // the field each time.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }

        permissionDialog = new ActionButtonView(this);
        permissionDialog.callback = new PickImageDialogCallback(this);
        permissionDialog.show();
    }

    public final void showMessageDialog(String message) {
        // Confirm goes to ConfirmFinishCallback. The scan-error variant below uses
        // PermissionRetryCallback instead and also dismisses the loading dialog first.
        messageDialog = new MessageView(this, message);
        messageDialog.confirmText = getString(R.string.ni);
        messageDialog.callback = new ConfirmFinishCallback(this);
        messageDialog.show();
    }

    public final void showScanError(String error) {
        dismissLoadingDialog();
        messageDialog = new MessageView(this, error);
        messageDialog.confirmText = getString(R.string.ni);
        messageDialog.callback = new PermissionRetryCallback(this);
        messageDialog.show();
    }

    public final void uploadImage(String base64Image, File imageFile) {
        showLoadingDialog();
        String mediaType = XorStrings.decrypt("");
        // The string is wrapped as a form-data part with no filename and a null content type, so
        // it is sent as plain text rather than as a file.
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                XorStrings.decrypt(""), null, RequestBody.create(null, base64Image));
        // The disposable field is overwritten with this request, and the outcome is handled by
        // ApiResponseCallback together with the loan values read in initData.
        disposable = LoanApplyRepository.getInstance().submitLoanRequest(
                loanAmount, loanTerm, body,
                DialogHelper.getDeviceInfo(this), timestamp, mediaType,
                APPLY_TYPE_KEY, PRODUCT_CODE_KEY,
                new ApiResponseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returnedFromCamera is set for success and failure alike, so any result of this request
        // code skips the next reload.
        if (requestCode == 0x4321) {
            returnedFromCamera = true;
            if (resultCode == RESULT_OK) {
                Logger.debug(TAG, XorStrings.decrypt(""));
                AccountRepository.getInstance().reportEvent(FlowStages.FlowStage.CAMERA_RESULT_OK);
                // On success the event is reported, then the token stored in Navigator is uploaded
                // in place of an image.
                uploadImage(Navigator.getStoredToken(), null);
            } else {
                Logger.debug(TAG, XorStrings.decrypt(""));
                String errorMessage;
                // A cancelled result without data falls back to the R.string.e2 message; otherwise
                // the message is read from the returned intent.
                if (data == null) {
                    Logger.debug(TAG, XorStrings.decrypt(""));
                    errorMessage = getString(R.string.e2);
                } else {
                    Logger.debug(TAG, XorStrings.decrypt(""));
                    errorMessage = Navigator.getStringExtra(data);
                }
                showScanError(errorMessage);
            }
        } else if (requestCode == CameraActivity.REQUEST_CODE_KTP_HANDHELD && resultCode == CameraActivity.RESULT_CODE) {
            String imagePath = CameraActivity.getResult(data);
            Logger.debug(TAG, XorStrings.decrypt("") + imagePath);
            // An empty or null path shows a one-second toast and uploads nothing.
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtil.show(this, getString(R.string.o3), 1000);
            } else {
                File imageFile = new File(imagePath);
                String encodedImage = XorStrings.decrypt("");
                uploadImage(encodedImage, imageFile);
            }
        }
    }

    // Static accessors used by the callback classes
    public static void showPermissionDialogFor(PersonalInfoActivity activity) {
        activity.showPermissionDialog();
    }

    public static void showRejectDialog(PersonalInfoActivity activity, Permission permission, int permRequestCode) {
        // Dismisses an earlier rejection dialog before replacing it. This is the same inherited
        // field that requestCameraPermission checks before asking again.
        if (activity.confirmCancelDialog != null) {
            activity.confirmCancelDialog.dismiss();
        }
        // The text is R.string.m2 followed by the localized permission name, and the callback
        // receives the request code so it can ask again.
        activity.confirmCancelDialog = new MessageView(activity,
                activity.getString(R.string.m2) + ResourceMap.localize(activity, permission.name));
        activity.confirmCancelDialog.callback = new PermissionDialogCallback(activity, permRequestCode);
        activity.confirmCancelDialog.show();
    }

    /**
     * Performs the same load as onResume but ignores the camera and permission flags.
     */
    public static void loadData(PersonalInfoActivity activity) {
        activity.showLoadingDialog();
        activity.disposable = LoanRepository.Holder.instance.loadLoanWithProfile(PRODUCT_CODE_KEY,
                new PersonalInfoCallback(activity));
    }

    public static void showMessageDialog(PersonalInfoActivity activity, String message) {
        activity.showMessageDialog(message);
    }

    /**
     * Each setter returns the value it stored, so a caller can use the assignment as an
     * expression.
     */
    public static boolean setStatusFlag(PersonalInfoActivity activity, boolean value) {
        activity.statusFlag = value;
        return value;
    }

    public static boolean isStatusFlagSet(PersonalInfoActivity activity) {
        return activity.statusFlag;
    }

    public static boolean setPersonalInfoPart(PersonalInfoActivity activity, boolean value) {
        activity.firstItemComplete = value;
        return value;
    }

    public static boolean setEmploymentPart(PersonalInfoActivity activity, boolean value) {
        activity.secondItemComplete = value;
        return value;
    }

    public static boolean setContactPart(PersonalInfoActivity activity, boolean value) {
        activity.thirdItemComplete = value;
        return value;
    }

    public static boolean setFilePart(PersonalInfoActivity activity, boolean value) {
        activity.fourthItemComplete = value;
        return value;
    }

    public static void showScanError(PersonalInfoActivity activity, String error) {
        activity.showScanError(error);
    }

    /**
     * Only shows labels and enables the button and never reverses either. Example: flags true,
     * true, false, true make three labels visible and leave the button as it was; a flag that
     * later becomes false does not hide its label.
     */
    public static void refreshStatusViews(PersonalInfoActivity activity) {
        if (activity.firstItemComplete) {
            activity.statusTextOne.setVisibility(View.VISIBLE);
        }
        if (activity.secondItemComplete) {
            activity.statusTextTwo.setVisibility(View.VISIBLE);
        }
        if (activity.thirdItemComplete) {
            activity.statusTextThree.setVisibility(View.VISIBLE);
        }
        if (activity.fourthItemComplete) {
            activity.statusTextFour.setVisibility(View.VISIBLE);
        }
        if (activity.firstItemComplete && activity.secondItemComplete
                && activity.thirdItemComplete && activity.fourthItemComplete) {
            activity.requestCameraButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // The mapping does not follow the field order: kn opens PassengerInfoActivity, m1 opens
        // AddressEditActivity, l6 opens EmergencyContactActivity and kh opens AuthInfoActivity.
        // The camera button reports an event before asking for the permission.
        switch (v.getId()) {
            case R.id.aj:
                AccountRepository.getInstance().reportEvent(FlowStages.LoanEvents.CAMERA_BUTTON_CLICK);
                requestCameraPermission();
                break;
            case R.id.kh:
                openActivity(AuthInfoActivity.class);
                break;
            case R.id.kn:
                openActivity(PassengerInfoActivity.class);
                break;
            case R.id.l6:
                openActivity(EmergencyContactActivity.class);
                break;
            case R.id.m1:
                openActivity(AddressEditActivity.class);
                break;
        }
    }
}
