/*
 * Runs one liveness session at a time over the camera frames the caller pushes in. start loads the
 * native library, unpacks the model, creates and initialises a native session, then launches a
 * FrameProcessThread that consumes the one-slot FrameQueue that pushFrame fills. When saving or
 * uploading is configured, pushFrame also submits each accepted frame to a thread pool as a
 * FrameSaveThread. collectResult reads the images gathered by the processing thread's own native
 * session and turns them into a verification package. start must come before pushFrame,
 * collectResult and setFaceLocation, and stop tears everything down in reverse; lock serialises
 * start, stop and pushFrame.
 */
package app.liveness.callback;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.util.Base64;

import app.liveness.frame.FrameProcessThread;
import app.liveness.frame.FrameSaveThread;
import app.liveness.model.Base64Holder;
import app.liveness.model.FaceRegionConfig;
import app.liveness.model.FrameInfo;
import app.liveness.model.FrameQueue;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.AppConfig;
import app.util3.BitmapUtils;
import app.util3.ConfigHolder;
import app.util3.FileUtils;
import app.util3.Logger;
import app.util3.ZipUtils;

import cn.veltatix.plane.org.R;
import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import liveness.detector.nativebridge.FacialActionCapturedFrame;
import liveness.detector.nativebridge.ImageForVerifyConf;
import liveness.detector.nativebridge.ImageVector;
import liveness.detector.nativebridge.LivenessSessionManagerAndroidWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活体检测
 */
public class LivenessDetector {
    public static final String TAG = "";
    public Activity activity;
    public Handler handler;
    /**
     * Created with capacity 1 in start; the processing thread takes frames from it, and stop
     * clears it and sets it to null.
     */
    public FrameQueue frameQueue;
    public FrameProcessThread detectionThread;
    public SessionConfig config;
    /**
     * frameWidth and frameHeight stay 0 until the first pushFrame fixes them; every later frame
     * must match, and stop resets both to 0.
     */
    public int frameWidth = 0;
    public int frameHeight = 0;
    /**
     * Guards start, stop and pushFrame only; setFaceLocation and collectResult run without it.
     */
    public final Object lock = new Object();
    // 1000: stopped, 1001: started
    public int state;
    /**
     * Sequence number given to each pushed frame; stop does not reset it, so numbering continues
     * across sessions.
     */
    public int frameCounter;
    public LivenessCallback listener;
    /**
     * Native session created and initialised by start and deleted by stop; collectResult uses the
     * processing thread's session instead.
     */
    public LivenessSessionManagerAndroidWrapper nativeSession;
    public String sessionId;
    public ExecutorService executor;

    /**
     * 构造函数
     */
    public LivenessDetector() {
        // A new detector begins in the stopped state (1000), so pushFrame and stop throw until
        // start succeeds.
        state = 1000;
        frameCounter = 0;
        sessionId = "";
    }

    /**
     * 启动转态
     */
    public void start(Activity activity, Handler handler, LivenessCallback listener, FaceRegionConfig faceRegionConfig, SessionConfig config) throws Exception {
        synchronized (lock) {
            Logger.info(TAG, XorStrings.decrypt(""));

            // A detector that is already running rejects a second start instead of creating
            // another native session.
            if (state == 1001) {
                throw new Exception(XorStrings.decrypt(""));
            }
            if (activity == null) {
                throw new IllegalArgumentException(XorStrings.decrypt(""));
            }
            if (handler == null) {
                throw new IllegalArgumentException(XorStrings.decrypt(""));
            }
            if (listener == null) {
                throw new IllegalArgumentException(XorStrings.decrypt(""));
            }

            // The native library must be loaded before any of the JNI calls below.
            System.loadLibrary(XorStrings.decrypt(""));
            this.activity = activity;
            this.handler = handler;
            this.listener = listener;
            frameQueue = new FrameQueue(1);

            if (faceRegionConfig == null) {
                // Default face region used when the caller passes none: no mirroring, 1.0 and 0.0
                // for the two size values, 90 for the rotation.
                faceRegionConfig = new FaceRegionConfig(false, 1.0F, 0.0F, 90);
            }
            // sharedParams is static and is built only on the first start in the process, so later
            // faceRegionConfig values are ignored. Its image size is still 0 here; pushFrame
            // writes the real size once the first frame arrives.
            if (null == FrameInfo.sharedParams) {
                // Shared image parameters, created only once
                FrameInfo.sharedParams = new ImageForVerifyConf(frameWidth, frameHeight, AppConfig.screenWidth, AppConfig.screenHeight,
                        faceRegionConfig.minSize, faceRegionConfig.margin, faceRegionConfig.rotation, AppConfig.jpegQuality, faceRegionConfig.mirror);
            }

            if (config != null) {
                this.config = config;
            } else {
                this.config = new SessionConfig();
            }
            // The model is copied and unpacked before native Init runs; an IOException from it
            // aborts start with the state left at 1000.
            prepareModel();
            nativeSession = new LivenessSessionManagerAndroidWrapper();
            // Init receives the session config as a string; a non-zero code deletes the native
            // object and throws. activity, handler and listener are already assigned at that
            // point, but the state is still stopped.
            int retCode = liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_Init(nativeSession.swigCPtr, nativeSession, this.config.toString());
            if (retCode != 0) {
                nativeSession.delete();
                nativeSession = null;
                throw new Exception(XorStrings.decrypt("") + retCode);
            }

            deleteTempFiles();
            // The pool that runs FrameSaveThread jobs; its size comes from AppConfig.mode.
            executor = Executors.newFixedThreadPool(AppConfig.mode);
            sessionId = this.config.sessionName;
            detectionThread = new FrameProcessThread(this, sessionId);
            detectionThread.start();
            // The state is set to started only after every step has succeeded, so a failed start
            // can simply be retried.
            state = 1001;
            Logger.info(TAG, XorStrings.decrypt(""));
        }
    }

    /**
     * Needs activity to be set, so it is only called from start after the assignment. Any
     * exception is logged and swallowed.
     */
    public final void deleteTempFiles() throws IOException {
        try {
            File fileDir = new File(activity.getExternalFilesDir(null), XorStrings.decrypt(""));
            FileUtils.deleteDirectory(fileDir);
            fileDir.delete();
            new File(activity.getExternalFilesDir(null), XorStrings.decrypt("")).delete();
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "", e);
        }
    }

    /**
     * collect Result
     */
    public Base64Holder collectResult() {
        // Returns null when the processing thread's current action is 50. Otherwise
        // detectionThread must be non-null, which holds only between start and stop.
        Base64Holder result = null;
        if (detectionThread.currentAction == 50) {
            return result;
        }
        Logger.info(XorStrings.decrypt(""), XorStrings.decrypt(""));
        String verificationPackage = null;
        try {
            JSONObject js = new JSONObject();
            JSONObject fp = new JSONObject();
            JSONArray inactionImageArray = new JSONArray();
            // Each image is JPEG-encoded at quality 70 and only then has its native pixels freed,
            // so the encoding has to come first. A frame whose encoding returns null is still
            // freed but left out of the array.
            ImageVector inactionImages = detectionThread.nativeSession.getInActionImageList();
            ImageVector fpImages;
            for (int i = 0; i < inactionImages.size(); ++i) {
                int width = inactionImages.get(i).getWidth();
                int height = inactionImages.get(i).getHeight();
                byte[] byteArray = BitmapUtils.pixelsToJpeg(inactionImages.get(i).getImage(), width, height, 70);
                FacialActionCapturedFrame frame = inactionImages.get(i);
                liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_freePixels(frame.swigCPtr, frame);
                if (byteArray != null) {
                    inactionImageArray.put(Base64.encodeToString(byteArray, Base64.NO_WRAP));
                }
            }
            js.put(XorStrings.decrypt(""), inactionImageArray);
            JSONArray fanpaiImageArray = new JSONArray();
            // Get the list of fanpaiCLs images used for verification package
            fpImages = this.detectionThread.nativeSession.getFanpaiClsImageList(this.detectionThread.options.version);
            Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("") + fpImages.size());
            for (int i = 0; i < fpImages.size(); ++i) {
                int width = fpImages.get(i).getWidth();
                int height = fpImages.get(i).getHeight();
                byte[] byteArray = BitmapUtils.pixelsToJpeg(fpImages.get(i).getImage(), width, height, 70);
                if (byteArray != null) {
                    Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
                }
                // Read but not used
                boolean debugImageEnabled = detectionThread.options.logEnabled;
                // Delete the contents of native memory.
                FacialActionCapturedFrame frame = fpImages.get(i);
                liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_freePixels(frame.swigCPtr, frame);
                if (byteArray != null) {
                    fanpaiImageArray.put(Base64.encodeToString(byteArray, Base64.NO_WRAP));
                }
            }
            fp.put(XorStrings.decrypt(""), fanpaiImageArray);
            Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("") + fanpaiImageArray.length());
            // The package is built from the thread's session token plus the two JSON strings, each
            // holding one array of Base64 JPEGs.
            verificationPackage = detectionThread.nativeSession.getVerificationPackage(detectionThread.sessionToken, "", js.toString(), fp.toString(), 5);
            // In debug mode the native session also writes the raw package bytes out.
            if (detectionThread.options.debugMode) {
                detectionThread.nativeSession.saveBytes(verificationPackage.getBytes(), "",
                        XorStrings.decrypt(""));
            }
        } catch (JSONException e) {
            // After a JSONException is logged, verificationPackage can still be null, and that
            // null is wrapped and returned.
            Logger.errorWithThrowable(XorStrings.decrypt(""),
                    XorStrings.decrypt(""), e);
        }
        result = new Base64Holder(verificationPackage);
        return result;
    }

    /**
     * 停止转态
     */
    public boolean stop() throws Exception {
        synchronized (lock) {
            if (executor != null) {
                // The pool is shut down first, waiting up to 60 seconds for pending frame saves.
                // This runs even when the detector is already stopped, just before that case
                // throws.
                executor.shutdown();
                executor.awaitTermination(60L, TimeUnit.SECONDS);
                executor = null;
            }
            if (state == 1000) {
                throw new Exception(XorStrings.decrypt(""));
            }
            if (detectionThread != null) {
                // The processing thread is interrupted and given 400 ms to finish. The join does
                // not check whether it ended, and the reference is dropped either way.
                detectionThread.interrupt();
                try {
                    detectionThread.join(400L);
                    Logger.info(TAG, XorStrings.decrypt(""));
                } catch (InterruptedException e) {
                    Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);
                }
                detectionThread = null;
            }
            if (nativeSession != null) {
                nativeSession.delete();
                nativeSession = null;
            }
            if (frameQueue != null) {
                frameQueue.clear();
                frameQueue = null;
            }
            // handler, config and FrameInfo.sharedParams survive stop. Resetting the frame size
            // makes the next session's first frame rewrite sharedParams.
            activity = null;
            listener = null;
            frameWidth = 0;
            frameHeight = 0;
            state = 1000;
            Logger.info(TAG, XorStrings.decrypt(""));
            return true;
        }
    }

    /**
     * 添加视频帧
     */
    public boolean pushFrame(byte[] data, int width, int height) throws Exception {
        boolean isSuccessfullyPushed = false;
        synchronized (lock) {
            // Frames pushed while the detector is stopped are rejected with an exception, not
            // dropped.
            if (state == 1000) {
                throw new Exception(XorStrings.decrypt(""));
            }
            Logger.debug(TAG, XorStrings.decrypt("") + width + XorStrings.decrypt("") + height);
            // The first frame fixes the session size and writes it, together with a target size,
            // into the shared native image parameters.
            if (frameWidth == 0 && frameHeight == 0) {
                frameHeight = height;
                frameWidth = width;
                liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_imgHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, height);
                liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_imgWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, width);

                // Derive the target size from the frame's aspect ratio.
                if (frameWidth * 9 == frameHeight * 16) {
                    //Starting ratio is16:9
                    if (FrameInfo.sharedParams.getPreRotationDegree() % 180 == 0) {
                        liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.screenHeight);
                        liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.screenWidth);
                    } else {
                        liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.screenWidth);
                        liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.screenHeight);
                    }
                } else {
                    // Example 640x480: 640*3 = 1920 = 480*4, so the frame is 4:3, and the target
                    // is maxWidth/maxHeight, swapped by the same rotation test.
                    if (frameWidth * 3 == frameHeight * 4) {
                        //Starting ratio is4:3
                        if (FrameInfo.sharedParams.getPreRotationDegree() % 180 == 0) {
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.maxHeight);
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.maxWidth);
                        } else {
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.maxWidth);
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, AppConfig.maxHeight);
                        }
                    } else {
                        // For any other ratio, the target is the reduced ratio scaled so its short
                        // side lands as near 300 as it can.
                        int frameHeightTemp = 0;
                        int frameWidthTemp = 0;
                        int mDivisor = 0;
                        // Greatest common divisor of width and height
                        if (0 != width && 0 != height) {
                            if (width == height) {
                                mDivisor = width;
                            } else {
                                int min = Math.min(width, height);
                                mDivisor = Math.max(width, height);
                                int remainder = 1;
                                while (0 != remainder) {
                                    remainder = mDivisor % min;
                                    mDivisor = min;
                                    min = remainder;
                                }
                            }
                        }
                        // Scale the reduced ratio so that the shorter side is closest to 300
                        int fix = Math.min(width, height) / mDivisor;
                        int setIndex = 0;
                        int setValue = Integer.MAX_VALUE;
                        for (int i = 1; i < width; ++i) {
                            int cur = i * fix;
                            if (Math.abs(cur - 300) < setValue) {
                                setValue = Math.abs(cur - 300);
                                setIndex = i;
                            }
                            if (cur >= 300) {
                                break;
                            }
                        }
                        // With i = 100 this gives a short side of 3*100 = 300 and a long side of
                        // 5*100 = 500. For 1000x999 the divisor is 1 and fix is 999, so i stays 1
                        // and the target keeps the frame's own size.
                        frameHeightTemp = Math.min(width, height) / mDivisor * setIndex;
                        frameWidthTemp = Math.max(width, height) / mDivisor * setIndex;
                        // x holds the short side and y the long one. With the pre-rotation a
                        // multiple of 180, the long side (500) becomes the target width.
                        Point frameSize = new Point(frameHeightTemp, frameWidthTemp);

                        if (FrameInfo.sharedParams.getPreRotationDegree() % 180 == 0) {
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, frameSize.y);
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, frameSize.x);
                        } else {
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetWidth_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, frameSize.x);
                            liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_targetHeight_set(FrameInfo.sharedParams.swigCPtr, FrameInfo.sharedParams, frameSize.y);
                        }
                    }
                }
            } else if (this.frameWidth != width || this.frameHeight != height) {
                // Later frames must keep the first frame's size. The size is fixed before the data
                // check below, so an empty first frame still sets it.
                throw new IllegalArgumentException(XorStrings.decrypt(""));

            }
            if (data == null || data.length == 0) {
                // Null or empty data is refused with a NullPointerException.
                throw new NullPointerException(XorStrings.decrypt(""));
            }
            if (frameQueue != null) {
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.data = data;
                frameInfo.timestamp = System.currentTimeMillis();
                frameInfo.sequence = frameCounter++;
                // The result of offering into the one-slot queue is what pushFrame returns to the
                // caller.
                isSuccessfullyPushed = frameQueue.offer(frameInfo);
                // Only frames the queue accepted are saved, each tagged with the processing
                // thread's current action. This uses the executor, which exists only while the
                // detector is started.
                if (config.saveFrames || config.uploadFrames || config.saveJpeg) {
                    if (isSuccessfullyPushed) {
                        Logger.debug(TAG, XorStrings.decrypt("") +
                                frameInfo.sequence);
                        executor.submit(new FrameSaveThread(nativeSession, config, frameInfo, XorStrings.decrypt(""), detectionThread.currentAction));
                    }
                }
            }
        }
        Logger.debug(TAG, XorStrings.decrypt(""));
        return isSuccessfullyPushed;
    }

    /**
     *设置脸部位置
     */
    public boolean setFaceLocation(float x1, float y1, float x2, float y2) {
        // This check is made without the lock, so the method returns false before start and after
        // stop, when no native session exists.
        if (null != nativeSession) {
            liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_SetFaceLocation(nativeSession.swigCPtr, nativeSession,
                    x1, y1, x2, y2);
            return true;
        } else {
            Logger.error(TAG, XorStrings.decrypt(""));
            return false;
        }
    }

    public final void prepareModel() throws IOException {
        try {
            Logger.info(TAG, XorStrings.decrypt(""));
            // The raw model resource is copied into a file under AppConfig.storagePath, replacing
            // any existing file, and then unzipped into a directory under the same path.
            String srcFile = AppConfig.storagePath + XorStrings.decrypt("");
            String dstDir = AppConfig.storagePath + XorStrings.decrypt("");
            Logger.error(TAG, XorStrings.decrypt("") + srcFile + XorStrings.decrypt("") + dstDir);
            ConfigHolder.getValue();
            InputStream in = activity.getResources().openRawResource(R.raw.cytalin_face_model);
            FileOutputStream out = new FileOutputStream(new File(srcFile), false);
            FileUtils.copyStream(in, out);
            ZipUtils.unzip(srcFile, dstDir);
        } catch (IOException e) {
            // The error is logged and rethrown, so start stops before creating the native session.
            Logger.errorWithThrowable(TAG, XorStrings.decrypt(""), e);
            throw e;
        }
    }
}
