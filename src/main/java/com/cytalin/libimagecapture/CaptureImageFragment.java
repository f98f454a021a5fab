package com.cytalin.libimagecapture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import app.capture.CaptureClickListener;
import app.capture.FrameProcessTask;
import app.capture.face.FaceLocator;
import app.capture.face.FaceRegion;

import cn.veltatix.plane.org.R;

import com.cytalin.camerasdk.CameraManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Front camera preview with a guide and a face frame over it; the shutter keeps the guide's bounds and a crop
 * box of the face frame's size around its centre, and hands the next preview frame (with the faces found in
 * it, when asked) to a {@link FrameProcessTask}.
 */
public class CaptureImageFragment extends Fragment implements CameraManager.CameraPreviewDataCallback, SurfaceHolder.Callback {

    public static final String TAG = CaptureImageFragment.class.getSimpleName();

    public View guideView;
    public View faceFrame;
    public CameraManager cameraManager;
    public int guideBottom, guideLeft, guideRight, guideTop;
    public int previewWidth, previewHeight;
    public int cropLeft, cropRight, cropTop, cropBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.liveness_capture_image, container, false);
        guideView = root.findViewById(R.id.liveness_capture_guide);
        faceFrame = root.findViewById(R.id.liveness_capture_face);
        root.findViewById(R.id.liveness_capture_button).setOnClickListener(new CaptureClickListener(this));
        ((SurfaceView) root.findViewById(R.id.liveness_capture_preview)).getHolder().addCallback(this);
        cameraManager = new CameraManager(getActivity());
        cameraManager.setCaptureCallback(this);
        return root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraManager.open(Camera.CameraInfo.CAMERA_FACING_FRONT, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraManager.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cameraManager.release();
    }

    /** The captured frame. */
    @Override
    public void onPreviewFrame(byte[] data, CameraManager.CameraProxy camera, int rotationDegree) {
        List<FaceRegion> faces = new ArrayList<FaceRegion>();
        if (cameraManager.captureWithFaces) {
            Point size = cameraManager.getPreviewSize();
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            new YuvImage(data, ImageFormat.NV21, size.x, size.y, null).compressToJpeg(new Rect(0, 0, size.x, size.y), 90, jpeg);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size(), options);
            if (bitmap != null) {
                faces = FaceLocator.detectFaces(bitmap);
            }
        }
        new Thread(new FrameProcessTask(this, data, !faces.isEmpty(), faces)).start();
    }

    public static View getGuideView(CaptureImageFragment fragment) {
        return fragment.guideView;
    }

    public static View getFaceFrame(CaptureImageFragment fragment) {
        return fragment.faceFrame;
    }

    public static int getFaceFrameWidth(CaptureImageFragment fragment) {
        return fragment.faceFrame.getWidth();
    }

    public static int getFaceFrameHeight(CaptureImageFragment fragment) {
        return fragment.faceFrame.getHeight();
    }

    public static CameraManager getCameraManager(CaptureImageFragment fragment) {
        return fragment.cameraManager;
    }

    /** The preview stops while the captured frame is worked on. */
    public static void stopPreview(CaptureImageFragment fragment) {
        fragment.cameraManager.stopPreview();
    }

    public static void setGuideBottom(CaptureImageFragment fragment, int bottom) {
        fragment.guideBottom = bottom;
    }

    public static void setGuideLeft(CaptureImageFragment fragment, int left) {
        fragment.guideLeft = left;
    }

    public static void setGuideRight(CaptureImageFragment fragment, int right) {
        fragment.guideRight = right;
    }

    public static void setGuideTop(CaptureImageFragment fragment, int top) {
        fragment.guideTop = top;
    }

    public static void setPreviewWidth(CaptureImageFragment fragment, int width) {
        fragment.previewWidth = width;
    }

    public static void setPreviewHeight(CaptureImageFragment fragment, int height) {
        fragment.previewHeight = height;
    }

    public static void setCropLeft(CaptureImageFragment fragment, int left) {
        fragment.cropLeft = left;
    }

    public static void setCropRight(CaptureImageFragment fragment, int right) {
        fragment.cropRight = right;
    }

    public static void setCropTop(CaptureImageFragment fragment, int top) {
        fragment.cropTop = top;
    }

    public static void setCropBottom(CaptureImageFragment fragment, int bottom) {
        fragment.cropBottom = bottom;
    }
}
