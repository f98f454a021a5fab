/*
 * Runs a full-screen camera capture for an ID card front, a handheld ID photo or a work document,
 * chosen by an int extra in the launching intent. initContentView reads that type and fixes the
 * orientation, initView sizes the 16:9 preview and the guide overlay, and onClick drives the flow:
 * take a frame, then confirm or retake. Taking a picture hides the controls and asks CameraPreview
 * for its next preview frame through PreviewFrameHandler; confirming returns the type's cache file
 * path with RESULT_CODE. The static isFrontCamera flag is shared with CameraPreview, which reads
 * it when its surface is created.
 */
package com.veltatix.plane.camera;

import app.helper.DialogHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.promo.XorStrings;
import app.camera.PreviewFrameHandler;
import app.util2.Logger;

import cn.veltatix.plane.org.R;

import com.veltatix.plane.base.BaseActivity;

import java.io.File;

public class CameraActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = XorStrings.decode("");
    /**
     * Request codes for startActivityForResult; openKTPCamera and openKTPHandheldCamera use 21 and
     * 22, while openJobCamera takes its code from the caller.
     */
    public static final int REQUEST_CODE_KTP_FRONT = 21;
    public static final int REQUEST_CODE_KTP_HANDHELD = 22;
    public static final int REQUEST_CODE_JOB = 23;
    public static final int REQUEST_CODE_JOB_PAYROLL = 24;
    public static final int REQUEST_CODE_JOB_OFFICE = 25;
    public static final int REQUEST_CODE_JOB_BANK = 32;
    public static final int REQUEST_CODE_JOB_OTHER = 33;

    /**
     * Confirm sets this code, not RESULT_OK, so callers must compare resultCode against 20;
     * closing with the close button sets no result and the caller gets RESULT_CANCELED.
     */
    public static final int RESULT_CODE = 20;
    /**
     * Each capture type selects the orientation, the guide image and the output file name.
     */
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_WORK_BACK = 2;
    public static final int TYPE_IDCARD_HANDLER = 3;
    public CameraPreview cameraPreview;
    public ImageView flashButton;//闪关灯（开关）
    public ImageView switchButton;//切换摄像头
    public int captureType;
    public View guideView;
    public ImageView guideImage;
    /**
     * Static so CameraPreview can read it in surfaceCreated; it must be set in initContentView
     * before the surface exists, and onDestroy resets it so the next launch opens camera id 0
     * unless set again.
     */
    public static boolean isFrontCamera = false;
    public View controlPanel;//控制面板（拍照，开闪关灯，切换摄像头）
    public View resultPanel;//结果面板（确认，重拍）

    public static void openKTPCamera(Activity mContext) {
        Intent mIntent = new Intent(mContext, CameraActivity.class);
        mIntent.putExtra(XorStrings.decode(""), TYPE_IDCARD_FRONT);
        mContext.startActivityForResult(mIntent, REQUEST_CODE_KTP_FRONT);
    }

    public static void openKTPHandheldCamera(Activity mContext) {
        Intent mIntent = new Intent(mContext, CameraActivity.class);
        mIntent.putExtra(XorStrings.decode(""), TYPE_IDCARD_HANDLER);
        mContext.startActivityForResult(mIntent, REQUEST_CODE_KTP_HANDHELD);
    }

    /**
     * One capture type serves every job photo; the caller's request code tells the returned
     * results apart.
     */
    public static void openJobCamera(Activity mContext, int code) {
        Intent mIntent = new Intent(mContext, CameraActivity.class);
        mIntent.putExtra(XorStrings.decode(""), TYPE_WORK_BACK);
        mContext.startActivityForResult(mIntent, code);
    }

    /**
     * Returns "" rather than null when no result intent came back, for example after the close
     * button.
     */
    public static String getResult(Intent data) {
        if (data != null) {
            return data.getStringExtra(XorStrings.decode(""));
        }
        return "";
    }

    @Override
    public int initContentView() {
        // A missing extra gives 0, which matches no TYPE constant: portrait, no guide image and
        // the default output file name.
        captureType = getIntent().getIntExtra(XorStrings.decode(""), 0);
        Logger.debug(TAG, XorStrings.decode("") + captureType);
        // Only the handheld type may start on the front camera, and only when
        // DialogHelper.prefersFrontCamera() is true.
        if (captureType == TYPE_IDCARD_HANDLER && DialogHelper.prefersFrontCamera()) {
            isFrontCamera = true;
        }
        //证件正面横屏，其余竖屏
        if (captureType == TYPE_IDCARD_FRONT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.a_;
    }

    @Override
    public void initView() {
        cameraPreview = findViewById(R.id.b5);
        //屏幕宽
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        //屏幕高
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Sizing from the shorter side gives the same numbers whichever orientation the display is
        // in when measured. For a 1080x2340 screen, shortSide is 1080 and longSide is 1080 / 9 *
        // 16 = 1920.
        int shortSide = Math.min(screenWidth, screenHeight);
        float longSide = shortSide / 9f * 16;

        RelativeLayout.LayoutParams layoutParams;
        // ID front is landscape, so the preview is 1920 wide by 1080 high in that example; other
        // types get 1080 by 1920, with any fraction of longSide truncated.
        if (captureType == TYPE_IDCARD_FRONT) {
            layoutParams = new RelativeLayout.LayoutParams((int) longSide, shortSide);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(shortSide, (int) longSide);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 预览区域比例为 16:9
        cameraPreview.setLayoutParams(layoutParams);
        guideView = findViewById(R.id.az);
        guideImage = findViewById(R.id.ay);
        if (captureType == TYPE_IDCARD_FRONT) {
            // Guide ratio is 75:47 width to height: with shortSide 1080, guideSize is 810 and the
            // width is 75 * 810 / 47 = 1292 after truncation, while the guide view spans the full
            // height.
            int guideSize = (int) (shortSide * 0.75);
            LinearLayout.LayoutParams guideViewParams = new LinearLayout.LayoutParams((int) (75f * guideSize / 47f), ViewGroup.LayoutParams.MATCH_PARENT);
            LinearLayout.LayoutParams guideImageParams = new LinearLayout.LayoutParams((int) (75f * guideSize / 47f), guideSize);
            guideView.setLayoutParams(guideViewParams);
            guideImage.setLayoutParams(guideImageParams);

        } else {

            // Guide ratio is 30:43 width to height: with shortSide 1080, guideSize is 864 and the
            // height is 43 * 864 / 30 = 1238 after truncation, while the guide view spans the full
            // width.
            int guideSize = (int) (shortSide * 0.8);
            LinearLayout.LayoutParams guideViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (43f * guideSize / 30f));
            LinearLayout.LayoutParams guideImageParams = new LinearLayout.LayoutParams(guideSize, (int) (43f * guideSize / 30f));

            guideView.setLayoutParams(guideViewParams);
            guideImage.setLayoutParams(guideImageParams);
        }

        flashButton = findViewById(R.id.b0);
        //拍摄控制组件
        controlPanel = findViewById(R.id.b1);
        //拍摄结果组件
        resultPanel = findViewById(R.id.b2);

        // All controls share this one listener, and onClick tells them apart by view id.
        cameraPreview.setOnClickListener(this);//触发聚焦
        findViewById(R.id.ax).setOnClickListener(this);//关闭界面
        findViewById(R.id.b7).setOnClickListener(this);//拍照
        flashButton.setOnClickListener(this);//闪关灯
        findViewById(R.id.b4).setOnClickListener(this);//拍照确定
        findViewById(R.id.b3).setOnClickListener(this);//重拍
        switchButton = findViewById(R.id.b6);
        switchButton.setOnClickListener(this);

        //按类型设置提示图片
        switch (captureType) {
            case TYPE_IDCARD_FRONT:
                guideImage.setImageResource(R.drawable.i7);
                break;
            case TYPE_WORK_BACK:
                guideImage.setImageResource(R.drawable.g3);
                break;
            case TYPE_IDCARD_HANDLER:
                guideImage.setImageResource(R.drawable.g3);
                // With the front camera preferred, the flash control is hidden and the camera
                // switch is shown instead.
                if (DialogHelper.prefersFrontCamera()) {
                    flashButton.setVisibility(View.GONE);
                    switchButton.setVisibility(View.VISIBLE);
                }

                break;
        }


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.b5://点击聚焦
                cameraPreview.focus();
                break;

            case R.id.ax://关闭按钮
                finish();
                break;


            case R.id.b7://点击拍照按钮
                // Disabling the preview stops tap-to-focus clicks while the frame is taken; retake
                // enables it again.
                controlPanel.setVisibility(View.GONE);
                cameraPreview.setEnabled(false);
                //请求后，下一帧预览数据会交给PreviewFrameHandler.onPreviewFrame2
                cameraPreview.requestFrame(new PreviewFrameHandler(this));
                break;

            case R.id.b0://闪光灯
                try {
                    // The icon follows toggleFlash's return value, and any exception from the
                    // camera is shown as a toast instead of ending the activity.
                    boolean open = cameraPreview.toggleFlash();
                    flashButton.setImageResource(open ? R.drawable.g8 : R.drawable.g7);
                } catch (Exception e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.b4://拍照结果确定
                // The path is computed again here rather than stored, so whatever writes the
                // picture must also use buildOutputFile for the same capture type.
                Intent mIntent = new Intent();
                //从这条路径获取bitmap
                mIntent.putExtra(XorStrings.decode(""), buildOutputFile().getPath());
                setResult(RESULT_CODE, mIntent);
                finish();
                break;

            case R.id.b3://拍照结果重拍
                //重新载入控制面板
                controlPanel.setVisibility(View.VISIBLE);
                cameraPreview.setEnabled(true);
                resultPanel.setVisibility(View.GONE);
                //重新开启预览
                cameraPreview.startPreview();
                break;
            case R.id.b6://摄像头切换
                cameraPreview.switchCamera();
                break;
        }

    }

    /**
     * Picks a file in the external cache directory whose name depends on captureType, with a
     * default branch for unknown types; the path is rebuilt on every call, so all callers get the
     * same path for one activity.
     */
    public final File buildOutputFile() {
        File outputFile;
        switch (captureType) {
            case TYPE_IDCARD_FRONT:
                outputFile = new File(getExternalCacheDir(), XorStrings.decode(""));
                break;
            case TYPE_IDCARD_HANDLER:
                outputFile = new File(getExternalCacheDir(), XorStrings.decode(""));
                break;
            case TYPE_WORK_BACK:
                outputFile = new File(getExternalCacheDir(), XorStrings.decode(""));
                break;
            default:
                outputFile = new File(getExternalCacheDir(), XorStrings.decode(""));
                break;
        }
        return outputFile;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, XorStrings.decode(""));
        // Reset so a later launch of a non-handheld type does not open the front camera.
        isFrontCamera = false;
    }

    /**
     * These static accessors expose the activity's type, views and output file to code that holds
     * only an instance.
     */
    public static int getCaptureType(CameraActivity cameraActivity) {
        return cameraActivity.captureType;
    }

    public static View getGuideView(CameraActivity cameraActivity) {
        return cameraActivity.guideView;
    }

    public static CameraPreview getCameraPreview(CameraActivity cameraActivity) {
        return cameraActivity.cameraPreview;
    }

    public static ImageView getGuideImage(CameraActivity cameraActivity) {
        return cameraActivity.guideImage;
    }

    public static File getOutputFile(CameraActivity cameraActivity) {
        return cameraActivity.buildOutputFile();
    }

    public static View getResultPanel(CameraActivity cameraActivity) {
        return cameraActivity.resultPanel;
    }

    public static View getControlPanel(CameraActivity cameraActivity) {
        return cameraActivity.controlPanel;
    }
}
