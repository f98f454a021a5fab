/*
 * Runs a worker thread that takes frames from the detector's queue, passes each to the native
 * liveness session, parses the JSON it returns, and posts callback tasks to the detector's handler
 * so listeners run on the handler's thread. Each parsed frame posts a FrameDetectedTask. A change
 * of action id or the settings-upgrade flag also posts an ActionChangedTask. States 2, 3 and 4 end
 * detection by clearing running, then post a success task (with or without a Base64 verification
 * package) or a fail task. Between frames the thread keeps previousId and currentAction.
 */
package app.liveness.frame;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.callback.LivenessCallback;
import app.liveness.callback.LivenessDetector;
import app.liveness.callback.LivenessSuccessListener;
import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import app.liveness.model.FrameInfo;
import app.liveness.model.FrameQueue;
import app.liveness.model.SessionConfig;
import app.promo.XorStrings;
import app.util3.AppConfig;
import app.util3.BitmapUtils;
import app.util3.Logger;
import liveness.detector.nativebridge.FacialActionCapturedFrame;
import liveness.detector.nativebridge.ImageVector;
import liveness.detector.nativebridge.LivenessSessionManagerAndroidWrapper;

public class FrameProcessThread extends Thread {
    public FrameQueue frameQueue;
    public LivenessDetector detector;
    public LivenessCallback callback;
    /**
     * Set true by the constructor and cleared once a final state is reached; while false,
     * processFrame returns at once and run() discards every polled frame.
     */
    public boolean running;
    public Handler handler;
    public LivenessSessionManagerAndroidWrapper nativeSession;
    public int currentAction;
    /**
     * Action id from the previous non-final frame; 0 means no earlier action is known, so a
     * reported change carries zero for the previous action and its result.
     */
    public int previousId = 0;
    public String sessionToken = "";
    public SessionConfig options;

    /**
     * Copies the handler, listener, queue, native session and config out of the detector, so later
     * reassignment of those detector fields is not seen here; a null token becomes an empty string
     * before it reaches the package builder.
     */
    public FrameProcessThread(LivenessDetector detector, String token) {
        setName(XorStrings.decrypt(""));
        this.detector = detector;
        handler = detector.handler;
        callback = detector.listener;
        frameQueue = detector.frameQueue;
        nativeSession = detector.nativeSession;
        running = true;
        sessionToken = token;
        options = detector.config;
        if (sessionToken == null) {
            sessionToken = "";
        }
    }

    /**
     * Handles one frame on this thread; returns without any callback when stopped, without a
     * native session, on empty native output, or when any expected JSON field is missing or
     * mistyped.
     */
    public final void processFrame(FrameInfo frameinfo) {

        if (!running)
            return; // Jump out if not running

        // Local copy so every task posted for this frame gets the same callback, even though run()
        // nulls the field on exit.
        final LivenessCallback callback = this.callback;
        if (nativeSession == null) {
            return;
        }

        // Add frame to native pipeline for analysis
        String jsonResult = liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_AppendFrame(nativeSession.swigCPtr,
                nativeSession, frameinfo.data, FrameInfo.sharedParams == null ? 0 : FrameInfo.sharedParams.swigCPtr,
                FrameInfo.sharedParams, frameinfo.sequence, frameinfo.timestamp,
                70, AppConfig.debugMode);

        JSONObject json;

        int errcode = 0;
        boolean issettingupgrade = false;
        int sid = 0;
        int state = 0;
        int status = 0;
        ArrayList actionidx = new ArrayList();
        ArrayList resd = new ArrayList();
        ArrayList actionresultid = new ArrayList();
        Double leftupx = 0.0;
        Double leftupy = 0.0;
        Pair leftup = new Pair<Double, Double>(leftupx, leftupy);

        Double rightdownx = 0.0;
        Double rightdowny = 0.0;
        Pair rightdown = new Pair<Double, Double>(rightdownx, rightdowny);

        Pair rightup = null;

        Pair leftdown = null;

        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + jsonResult);
        if (TextUtils.isEmpty(jsonResult)) {
            return;
        }

        // Becomes true only after every field below parses; any missing key throws JSONException
        // and the whole frame is skipped.
        boolean recogniszed = false;
        try {
            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + jsonResult);
            json = new JSONObject(jsonResult);

            errcode = json.getInt(XorStrings.decrypt(""));

            state = json.getInt(XorStrings.decrypt(""));

            issettingupgrade = json.getBoolean(XorStrings.decrypt(""));
            sid = json.getInt(XorStrings.decrypt(""));

            status = json.getInt(XorStrings.decrypt(""));


            //Get corner
            JSONObject action_coord_json = json.getJSONObject(XorStrings.decrypt(""));
            JSONObject leftupJson = action_coord_json.getJSONObject(XorStrings.decrypt(""));
            JSONObject rightdownJson = action_coord_json.getJSONObject(XorStrings.decrypt(""));
            leftup = Pair.create(leftupJson.getDouble(XorStrings.decrypt("")),
                    leftupJson.getDouble(XorStrings.decrypt("")));

            rightdown = Pair.create(rightdownJson.getDouble(XorStrings.decrypt("")),
                    rightdownJson.getDouble(XorStrings.decrypt("")));
            // The top-right and bottom-left corners are read from the top-level object, while the
            // other two come from the nested corner object.
            JSONObject rightupJson = json.getJSONObject(XorStrings.decrypt(""));
            rightup = Pair.create(rightupJson.getDouble(XorStrings.decrypt("")),
                    rightupJson.getDouble(XorStrings.decrypt("")));
            JSONObject leftdownJson = json.getJSONObject(XorStrings.decrypt(""));
            leftdown = Pair.create(leftdownJson.getDouble(XorStrings.decrypt("")),
                    leftdownJson.getDouble(XorStrings.decrypt("")));

            // Get key points
            JSONArray keypoints = json.getJSONArray(XorStrings.decrypt(""));

            for (int i = 0; i < keypoints.length(); i++) {
                resd.add(Integer.valueOf(keypoints.getInt(i)));
            }

            JSONArray actionidxarr = json.getJSONArray(XorStrings.decrypt(""));
            for (int i = 0; i < actionidxarr.length(); i++) {
                actionidx.add(Integer.valueOf(actionidxarr.getInt(i)));
            }
            // Each entry here is an object, and only one integer field is taken from it as the
            // result id.
            JSONArray actionresultidarr = json.getJSONArray(XorStrings.decrypt(""));

            for (int i = 0; i < actionresultidarr.length(); i++) {
                actionresultid.add(Integer.valueOf(actionresultidarr.getJSONObject(i)
                        .getInt(XorStrings.decrypt(""))));
            }

            recogniszed = true;
        } catch (JSONException e) {

            Logger.errorWithThrowable(XorStrings.decrypt(""), XorStrings.decrypt("") + jsonResult, e);
        }

        if (!recogniszed)
            return;  // Just skip this frame if failed parse even one frame result.

        // A nonzero error code is only logged; processing continues with the parsed values.
        if (errcode != 0) {
            Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("") + errcode);
        }

        // sid indexes the action list, e.g. ids [3,5,7] with sid 1 gives action 5; an out-of-range
        // sid or an empty result array throws, which run() catches, dropping the frame.
        int totalnum = (Integer) actionidx.get(sid);
        currentAction = totalnum;
        // The newest action result is the last element of the result array.
        int action_type = (Integer) actionresultid.get(actionresultid.size() - 1);


        CornerPoints cornerresult = new CornerPoints();
        cornerresult.topLeft = leftup;
        cornerresult.topRight = rightup;
        cornerresult.bottomRight = rightdown;
        cornerresult.bottomLeft = leftdown;

        // Posted before any action-change or final-result task, so the handler delivers the
        // per-frame update first.
        handler.post(new FrameDetectedTask(callback, totalnum, action_type, state, status, cornerresult, resd));

        // 判断是否是最终结果
        if (state == 2 || state == 3 || state == 4) {
            Logger.info(XorStrings.decrypt(""), XorStrings.decrypt(""));
            running = false;
            Base64Holder pack = null;
            // First check if the sucess listener is installed
            if (state == 2) {
                // A LivenessSuccessListener gets success with corner points only: no package is
                // built and no LivenessResultTask is posted.
                if (callback != null && callback instanceof LivenessSuccessListener) {
                    // Invoke liveness success w/o verification package immediately
                    handler.post(new LivenessSuccessTask(callback, cornerresult));
                    return; // Immediately return from this function after detection finishes.
                }
                // Create Base64 verification package
                if (totalnum != 50) {
                    Logger.info(XorStrings.decrypt(""), XorStrings.decrypt(""));
                    String pkgStr = null;
                    try {
                        JSONObject zhaohui = new JSONObject();
                        JSONObject zhaocha = new JSONObject();
                        JSONArray zhaohuiImg = new JSONArray();
                        // Each captured frame is encoded to JPEG, then Base64 without line wraps,
                        // and appended to an array; frames whose encoding returns null are left
                        // out.
                        ImageVector zhaohuiFullImgS = nativeSession.getInActionImageList();

                        for (int i = 0; i < zhaohuiFullImgS.size(); i++) {

                            int width = zhaohuiFullImgS.get(i).getWidth();
                            int height = zhaohuiFullImgS.get(i).getHeight();
                            byte[] capturedFrameBytes = null;
                            // Encode to JPEG and put to pack
                            capturedFrameBytes = BitmapUtils.pixelsToJpeg(zhaohuiFullImgS.get(i).getImage(), width, height, 70);
                            FacialActionCapturedFrame temp = zhaohuiFullImgS.get(i);
                            // Freed after encoding so the pixels are read first; the frame is
                            // freed even when encoding returned null.
                            liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_freePixels(temp.swigCPtr, temp);
                            if (capturedFrameBytes != null) {
                                zhaohuiImg.put(Base64.encodeToString(capturedFrameBytes, Base64.NO_WRAP));
                            }
                        }
                        zhaohui.put(XorStrings.decrypt(""), zhaohuiImg);
                        JSONArray zhaochaImg = new JSONArray();
                        // The second image list is fetched for the configured version and packed
                        // the same way into its own JSON object.
                        ImageVector zhachaImgs = nativeSession.getFanpaiClsImageList(options.version);

                        for (int i = 0; i < zhachaImgs.size(); i++) {
                            int width = zhachaImgs.get(i).getWidth();
                            int height = zhachaImgs.get(i).getHeight();
                            byte[] capturedFrameBytes = null;
                            // Encode to JPEG and put to pack
                            capturedFrameBytes = BitmapUtils.pixelsToJpeg(zhachaImgs.get(i).getImage(), width, height, 70);
                            boolean logEnabled = options.logEnabled;
                            FacialActionCapturedFrame temp = zhachaImgs.get(i);
                            liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_freePixels(temp.swigCPtr, temp);
                            if (capturedFrameBytes != null) {
                                zhaochaImg.put(Base64.encodeToString(capturedFrameBytes, Base64.NO_WRAP));
                            }
                        }
                        zhaocha.put(XorStrings.decrypt(""), zhaochaImg);

                        // Generate verification package
                        pkgStr = liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_GetVerificationPackage(
                                nativeSession.swigCPtr,
                                nativeSession,
                                sessionToken,
                                "",
                                zhaohui.toString(),
                                zhaocha.toString(),
                                5);
                        // In debug mode the package bytes are also written out through the native
                        // session.
                        if (options.debugMode) {
                            liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_SaveBytes(
                                    nativeSession.swigCPtr, nativeSession, pkgStr.getBytes(), "", XorStrings.decrypt(""));
                        }

                    } catch (JSONException e) {
                        // On a JSON error pkgStr stays null, so the holder wraps null, but the
                        // result task is still posted.
                        Logger.errorWithThrowable(XorStrings.decrypt(""), XorStrings.decrypt(""), e);
                    }
                    pack = new Base64Holder(pkgStr);
                }
            } else {
                // States 3 and 4 pass the state itself as the error code.
                handler.post(new LivenessFailTask(callback, state));
                return;
            }

            // Invoke liveness success callback
            handler.post(new LivenessResultTask(callback, pack, cornerresult));

        } else {
            // A new action id, or the settings-upgrade flag, triggers an action-changed callback;
            // otherwise only the per-frame task is posted for this frame.
            if (totalnum != previousId || issettingupgrade) {
                // 改变了idx
                int lastIndex;
                // The previous action is read at sid - 1, clamped to 0 with a warning; e.g. sid 2
                // reads index 1 of both arrays, while sid 0 falls back to index 0.
                if (previousId != 0) {
                    lastIndex = sid - 1;
                    if (lastIndex < 0) {
                        Logger.warn(XorStrings.decrypt(""), XorStrings.decrypt(""));
                        lastIndex = 0;
                    }
                } else {
                    lastIndex = 0;
                }
                int lastActionIndex = previousId == 0 ? 0 : (Integer) actionidx.get(lastIndex);
                int lastActionProgress = previousId == 0 ? 0 : (Integer) actionresultid.get(lastIndex);
                int thisActionType = (Integer) actionidx.get(sid);
                // The current step index sid is reported as the progress of the new action.
                int thisActionProgress = sid;

                // 调用回调
                handler.post(new ActionChangedTask(callback, lastActionIndex, lastActionProgress, thisActionType, thisActionProgress, cornerresult));
            }

            // 更新actionResultId，供下次比对所用
            previousId = totalnum;
        }
    }

    @Override
    public void run() {

        // Loops until interrupted or the queue reference is gone; poll may wait, and an interrupt
        // during it ends the loop.
        while (frameQueue != null && !isInterrupted()) {
            try {
                FrameInfo frameinfo;
                try {
                    frameinfo = frameQueue.poll();
                } catch (InterruptedException iex) {
                    break; // got stopped, time to exit.
                }
                // Frames polled while stopped or before shared parameters exist are dropped, not
                // requeued.
                if (!running || FrameInfo.sharedParams == null || frameinfo == null) {
                    continue;
                }
                // Any exception from one frame, such as an index error on malformed native output,
                // is logged and the loop moves on to the next frame.
                processFrame(frameinfo);
            } catch (Exception ex) {   // We catch any unexpected behaviour
                Logger.errorWithThrowable(XorStrings.decrypt(""), XorStrings.decrypt(""), ex);
            }
        }

        // After we leave this thread, set all reference to null
        detector = null;
        // After the loop ends, the thread's references to the detector, listener, queue and native
        // session are dropped.
        callback = null;
        frameQueue = null;
        nativeSession = null;
    }

}
