/*
 * Persists one captured frame on a low-priority background thread through up to three independent
 * stages, each chosen by a session config flag: a native save through the JNI bridge, a raw-byte
 * save, and a JPEG encode followed by a save. Every stage reads the frame's bytes, sequence and
 * timestamp. The native and JPEG stages also read the static FrameInfo.sharedParams, which must
 * describe the frame's dimensions before run starts. The stages run in a fixed order inside one
 * try block, so an exception in one skips the ones after it and is only logged.
 */
package app.liveness.frame;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import java.io.ByteArrayOutputStream;

import app.liveness.model.FrameInfo;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.Logger;
import liveness.detector.nativebridge.ImageForVerifyConf;
import liveness.detector.nativebridge.LivenessSessionManagerAndroidWrapper;

/**
 * Background thread that saves a captured frame through the session manager,
 * as a native frame, as raw data, or JPEG-encoded.
 */
public class FrameSaveThread extends Thread {

    public LivenessSessionManagerAndroidWrapper manager;
    public FrameInfo frame;
    public String tag;
    public int index;
    public SessionConfig config;

    public FrameSaveThread(LivenessSessionManagerAndroidWrapper sessionManager,
            SessionConfig cfg, FrameInfo frameInfo, String label, int seq) {
        this.manager = sessionManager;
        this.frame = frameInfo;
        this.tag = label;
        this.index = seq;
        this.config = cfg;
    }

    @Override
    public void run() {
        Logger.info(XorStrings.decode(""), XorStrings.decode(""));

        // Without a manager no stage can run, so the thread exits before lowering its priority.
        if (manager == null) {
            Logger.error(XorStrings.decode(""), XorStrings.decode(""));
            return;
        }

        setPriority(Thread.MIN_PRIORITY);

        try {
            Logger.info(XorStrings.decode(""),
                    XorStrings.decode("") +
                    frame.sequence + XorStrings.decode("") +
                    tag + XorStrings.decode("") +
                    FrameInfo.sharedParams);

            if (config.saveFrames) {
                ImageForVerifyConf params = FrameInfo.sharedParams;
                // The native save passes the manager's native pointer and the shared image
                // parameters' pointer alongside the Java objects, and the int index goes across as
                // a string.
                liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_SaveFrame(
                        manager.swigCPtr, manager, frame.data,
                        ImageForVerifyConf.getCPtr(params), params,
                        frame.sequence, frame.timestamp, tag, String.valueOf(index));
            }

            if (config.uploadFrames) {
                manager.saveRaw(frame.data, frame.sequence, frame.timestamp, tag,
                        String.valueOf(index), XorStrings.decode(""));
            }

            if (config.saveJpeg) {
                byte[] nv21 = frame.data;
                // Width and height come from the shared parameters, not from the frame, so they
                // must match the NV21 buffer's layout for the encoded image to be correct.
                int w = liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_imgWidth_get(
                        FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams);
                int h = liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_imgHeight_get(
                        FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams);

                // Null strides let YuvImage derive the NV21 row strides from the width.
                YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, w, h, null);
                ByteArrayOutputStream out = new ByteArrayOutputStream();

                int encW = yuv.getWidth();
                int encH = yuv.getHeight();
                // Compression covers the whole image at quality 100, the highest JPEG quality.
                if (!yuv.compressToJpeg(new Rect(0, 0, encW, encH), 100, out)) {
                    Logger.error(XorStrings.decode(""), XorStrings.decode(""));
                }

                byte[] jpegBytes = out.toByteArray();
                manager.saveRaw(jpegBytes, frame.sequence, frame.timestamp, tag,
                        String.valueOf(index), XorStrings.decode(""));
            }
        } catch (Exception e) {
            Logger.errorWithThrowable(XorStrings.decode(""),
                    XorStrings.decode("") + frame.sequence, e);
        }

        Logger.debug(XorStrings.decode(""), XorStrings.decode(""));
    }
}
