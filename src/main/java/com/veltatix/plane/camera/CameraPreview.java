/*
 * Shows a live camera preview on a SurfaceView through android.hardware.Camera and serves single
 * frames on request. The surface callbacks own the camera's lifetime: surfaceCreated opens the id
 * chosen by CameraActivity.isFrontCamera, and surfaceDestroyed releases it. openCamera sets
 * orientation and a 16:9 size, then starts preview and focus, retrying once on the camera's own
 * parameters if that fails. requestFrame arms a one-shot flag that onPreviewFrame clears before
 * handing the frame to PreviewFrameHandler.
 */
package com.veltatix.plane.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import app.promo.XorStrings;
import app.camera.PreviewFrameHandler;
import app.util2.Logger;

import java.util.List;

/**
 * A basic Camera preview class
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static String TAG = CameraPreview.class.getName();
    public Camera camera;
    public int cameraId;
    public boolean frontCamera;

    /**
     * Every constructor calls this, so the holder's callbacks reach this view however it is
     * created.
     */
    public final void configureHolder() {
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);// 绑定回调 使得我们可以用SurfaceHolder.Callback接口的方法
        holder.setKeepScreenOn(true);//默认为false 显示的时候是否保持常亮
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);//指定内容由自己的线程进行渲染或推送到另一个源
    }

    public CameraPreview(Context context) {
        super(context);
        configureHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureHolder();
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureHolder();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        configureHolder();
    }

    /**
     * If Camera.open fails, camera stays null and a toast is shown; if a later setup step fails,
     * it falls back once, and a second failure releases the camera.
     */
    public final void openCamera(SurfaceHolder holder, int cameraId) {
        try {

            camera = Camera.open(cameraId);


        } catch (Exception e) {
            e.printStackTrace();
            camera = null;
        }
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters parameters = camera.getParameters();

                // The rotation is 90 in portrait and 0 otherwise, matching the orientation
                // CameraActivity requested for the capture type.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Logger.debug(TAG, XorStrings.decode(""));
                    camera.setDisplayOrientation(90);
                } else {
                    Logger.debug(TAG, XorStrings.decode(""));
                    camera.setDisplayOrientation(0);
                }

                List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
                int maxLengthIndex = -1;

                // 选取 16:9 中宽度最大的预览尺寸
                float wideRatio = 1.7777778f;
                // The match is exact float equality: 1920x1080 and 1280x720 both give 1.7777778f,
                // so 1920x1080 wins by width, while 854x480 gives about 1.779 and is skipped.
                for (int i = 0; i < supportedPreviewSizes.size(); i++) {
                    Camera.Size size = supportedPreviewSizes.get(i);
                    float ratio = (float) size.width / size.height;
                    if (ratio == wideRatio) {
                        if (maxLengthIndex == -1) {
                            maxLengthIndex = i;
                        } else if (size.width > supportedPreviewSizes.get(maxLengthIndex).width) {
                            maxLengthIndex = i;
                        }
                    }
                }

                if (maxLengthIndex != -1) {
                    parameters.setPreviewSize(supportedPreviewSizes.get(maxLengthIndex).width, supportedPreviewSizes.get(maxLengthIndex).height);
                    // The picture size is set to the chosen preview size too; if the camera
                    // rejects a size, setParameters throws and the catch below retries.
                    parameters.setPictureSize(supportedPreviewSizes.get(maxLengthIndex).width, supportedPreviewSizes.get(maxLengthIndex).height);
                } else {
                    parameters.setPreviewSize(1920,1080);
                    parameters.setPictureSize(1920,1080);
                }


                camera.setParameters(parameters);
                startPreview();
                focus();
            } catch (Exception exception) {


                Log.d(TAG, XorStrings.decode("") + exception.getMessage());


                try {
                    // Fresh parameters are read from the camera, so the retry keeps the display
                    // orientation but drops the size choices.
                    Camera.Parameters parameters = camera.getParameters();


                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {


                        camera.setDisplayOrientation(90);
                    } else {


                        camera.setDisplayOrientation(0);
                    }


                    camera.setParameters(parameters);


                    startPreview();


                    focus();
                } catch (Exception e) {
                    exception.printStackTrace();
                    e.printStackTrace();
                    // Releasing here keeps a half-configured camera from staying open.
                    releaseCamera();
                }
            }

        } else {
            Toast.makeText(getContext(), XorStrings.decode(""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 摄像头切换
     */
    public void switchCamera() {


        // Only ids 0 and 1 are used; the old camera is released first because a camera can be held
        // by only one open instance at a time.
        if (camera != null) {


            releaseCamera();
        }


        Logger.debug(TAG, XorStrings.decode("") + frontCamera);


        if (frontCamera) {


            openCamera(getHolder(), 0);


            frontCamera = false;


            cameraId = 0;
        } else {


            openCamera(getHolder(), 1);


            frontCamera = true;


            cameraId = 1;
        }


    }


    /**
     * 释放camera
     */
    public final void releaseCamera() {


        Logger.debug(TAG, XorStrings.decode(""));


        if (camera != null) {
            // Clearing the callback before stopping and releasing means no more frames reach
            // onPreviewFrame; setting camera to null makes every other method's null check skip.
            camera.setPreviewCallback(null);
            camera.stopPreview(); // 先停止预览
            camera.release(); // 释放相机资源
            camera = null;
        }


    }


    /**
     * 开启预览
     */
    public void startPreview() {


        if (camera != null) {

            camera.startPreview();

            //需要加回调，否则收不到预览帧
            camera.setPreviewCallback(this);
        }
    }

    /**
     * 手电筒开关
     */
    public boolean toggleFlash() {


        // Returns true only when the current flash mode equals the first compared string and a new
        // mode was set; with no camera, or on the other branch, it returns false, and a
        // setParameters exception propagates to the caller.
        if (camera != null) {


            Camera.Parameters parameters = camera.getParameters();


            if (XorStrings.decode("").equals(parameters.getFlashMode())) {


                parameters.setFlashMode(XorStrings.decode(""));


                camera.setParameters(parameters);


                return true;
            } else {


                parameters.setFlashMode(XorStrings.decode(""));


                camera.setParameters(parameters);


            }
        }


        return false;


    }


    /**
     * 摄像头对焦
     */
    public void focus() {


        try {


            if (camera != null) {


                // No callback is passed, so the focus result is ignored; exceptions are printed
                // and swallowed so a tap never ends the activity.
                camera.autoFocus(null);
            }


        } catch (Exception e) {


            e.printStackTrace();
        }


    }


    @Override


    public void surfaceCreated(SurfaceHolder holder) {


        // Also syncs frontCamera, so the first switchCamera flips from the camera that was
        // actually opened.
        cameraId = CameraActivity.isFrontCamera ? 1 : 0;


        Logger.debug(TAG, XorStrings.decode("") + CameraActivity.isFrontCamera);


        frontCamera = CameraActivity.isFrontCamera;


        openCamera(holder, cameraId);


    }


    @Override


    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {


        Logger.debug(TAG, XorStrings.decode("") + format + XorStrings.decode("") + width + XorStrings.decode("") + height);


    }


    @Override


    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is freed whenever the surface goes away and is opened again when the surface
        // is next created.
        releaseCamera();
    }


    public FrameListener frameCallback;
    public boolean frameRequested;


    /**
     * A marker type with no methods; onPreviewFrame casts any listener to PreviewFrameHandler, so
     * any other implementation would throw ClassCastException.
     */
    public interface FrameListener {
    }

    /**
     * Arms a one-shot capture; frameCallback is kept after use and is replaced by the next
     * request.
     */
    public void requestFrame(FrameListener frameCallback) {
        this.frameCallback = frameCallback;
        frameRequested = true;
    }


    @Override
    //requestFrame 时会把 frameCallback 设为 PreviewFrameHandler
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // Frames that arrive while the handler runs are ignored until requestFrame is called
        // again.
        if (frameCallback != null && frameRequested) {
            //立即处理一次为false，也就是第二次调用这里不进入if
            frameRequested = false;
            //frameCallback实际类型为PreviewFrameHandler
            ((PreviewFrameHandler) frameCallback).onPreviewFrame2(data, camera);
        }

    }
}
