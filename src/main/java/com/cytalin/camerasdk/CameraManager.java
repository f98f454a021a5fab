package com.cytalin.camerasdk;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.cytalin.camerasdk.config.LogHelper;
import com.cytalin.camerasdk.config.RemoteConfig;
import com.cytalin.camerasdk.error.CameraErrorHandler;

import java.util.List;

/**
 * Opens a camera, shows its preview and hands every preview frame (NV21) to a callback;
 * on request the next frame also goes to a capture callback.
 */
@SuppressWarnings("deprecation")
public class CameraManager implements Camera.PreviewCallback {

    public static final String TAG = CameraManager.class.getSimpleName();

    public interface CameraPreviewDataCallback {
        void onPreviewFrame(byte[] data, CameraProxy camera, int rotationDegree);
    }

    /**
     * The opened camera with the parameters its preview runs with.
     */
    public static class CameraProxy {
        public final Camera camera;
        public final Camera.Parameters parameters;

        public CameraProxy(Camera camera) {
            this.camera = camera;
            this.parameters = camera.getParameters();
        }

        public Camera.Parameters getParameters() {
            return parameters;
        }
    }

    public Activity activity;
    public CameraProxy cameraProxy;
    public int cameraId = -1;
    public int rotationDegree;
    public CameraPreviewDataCallback previewCallback;
    public CameraPreviewDataCallback captureCallback;
    public boolean captureRequested;
    public boolean captureWithFaces;

    public CameraManager(Activity activity) {
        this.activity = activity;
        RemoteConfig.getInstance().init(activity);
    }

    public void setPreviewDataCallback(CameraPreviewDataCallback callback) {
        this.previewCallback = callback;
    }

    public void setCaptureCallback(CameraPreviewDataCallback callback) {
        this.captureCallback = callback;
    }

    /**
     * Opens the camera facing the given way (else the first one) and starts its preview on the holder.
     */
    public boolean open(int facing, SurfaceHolder holder) {
        release();
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        cameraId = -1;
        for (int id = 0; id < numberOfCameras && cameraId == -1; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                cameraId = id;
            }
        }
        if (cameraId == -1 && numberOfCameras > 0) {
            cameraId = 0;
        }
        if (cameraId == -1) {
            LogHelper.logError(TAG, "no camera");
            return false;
        }
        Camera.getCameraInfo(cameraId, info);
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            camera.setErrorCallback(new CameraErrorHandler(activity, false));
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            rotationDegree = displayOrientation(info);
            camera.setDisplayOrientation(rotationDegree);
            camera.setPreviewDisplay(holder);
            cameraProxy = new CameraProxy(camera);
            camera.setPreviewCallback(this);
            camera.startPreview();
            return true;
        } catch (Exception e) {
            LogHelper.logError(TAG, "cannot open camera " + cameraId + ": " + e);
            if (camera != null) {
                camera.release();
            }
            cameraProxy = null;
            return false;
        }
    }

    /** The supported preview size nearest to 640x480. */
    public static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (Math.abs(size.width * size.height - 640 * 480) < Math.abs(best.width * best.height - 640 * 480)) {
                best = size;
            }
        }
        return best;
    }

    public final int displayOrientation(Camera.CameraInfo info) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    public Point getPreviewSize() {
        if (cameraProxy == null) {
            return new Point(0, 0);
        }
        Camera.Size size = cameraProxy.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }

    /**
     * The next preview frame goes to the capture callback as well.
     */
    public void captureWithCallBack(boolean withFaces) {
        captureWithFaces = withFaces;
        captureRequested = true;
    }

    public void stopPreview() {
        if (cameraProxy != null) {
            cameraProxy.camera.setPreviewCallback(null);
            cameraProxy.camera.stopPreview();
        }
    }

    public void release() {
        if (cameraProxy != null) {
            stopPreview();
            cameraProxy.camera.release();
            cameraProxy = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (captureRequested && captureCallback != null) {
            captureRequested = false;
            captureCallback.onPreviewFrame(data, cameraProxy, rotationDegree);
        }
        if (previewCallback != null) {
            previewCallback.onPreviewFrame(data, cameraProxy, rotationDegree);
        }
    }
}
