/*
 * Stand-in for the liveness native library (the JNI class of its session manager), which the project does not
 * hold and which cannot be had. Plain Java, no native code; it is not the library and makes no package a
 * verification server would accept. Objects live in a table of handles (the SWIG "pointers").
 *
 * Per frame it looks at the frame it is given: the NV21 luma plane, turned upright by the configured rotation
 * and mirror, inside the face location (or the face Android's FaceDetector finds there). A frame "holds a face"
 * when that region has a plausible brightness and enough contrast. Action 50 (face in frame) passes after three
 * such frames in a row; any other action passes when the part of the face it concerns (eyes: upper band,
 * mouth: lower band, head: the whole region) has changed enough against the first face frame of that action.
 * Each passed action keeps one picture (ARGB, at the target size) for the in-action image list; the first face
 * frame is the anti-recapture picture. The session fails (state 3) when its timeout runs out.
 * Configuration read from Init's JSON, when present under these names: "sequence" or "actions" (action codes),
 * "timeout" (ms); otherwise one action, 50, and no timeout. Answers are JSON objects, see appendFrame.
 */
package com.cytalin.face.livenessdetectorsdk.nativecode.session_manager;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.capture.face.FaceLocator;
import app.capture.face.FaceRegion;
import liveness.detector.nativebridge.FacialActionCapturedFrame;
import liveness.detector.nativebridge.ImageForVerifyConf;
import liveness.detector.nativebridge.ImageVector;
import liveness.detector.nativebridge.LivenessSessionManagerAndroidWrapper;

public class liveness_session_manager_android_wrapperJNI {

    static final int GRID = 16;
    static final int MIN_CONTRAST = 10;
    static final int MIN_CHANGE = 20;

    static final Map<Long, Object> HANDLES = new ConcurrentHashMap<Long, Object>();
    static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    static long keep(Object object) {
        long handle = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    static <T> T find(long handle) {
        return (T) HANDLES.get(handle);
    }

    /** ImageForVerifyConf: the geometry of the frames. */
    static class Conf {
        int imgWidth, imgHeight, targetWidth, targetHeight, preRotationDegree, jpegQuality;
        float minFaceSize, margin;
        boolean mirror;
    }

    /** FacialActionCapturedFrame: one kept picture. */
    static class Frame {
        int width, height;
        int[] pixels;
    }

    static class Session {
        List<Integer> actions = new ArrayList<Integer>();
        long timeout;
        float[] faceLocation = {-1f, -1f, -1f, -1f};
        long firstFrameTime = -1;
        int sid;
        int state = 1;
        int facesInRow;
        int[] baseline;
        float[] actionBox = {0f, 0f, 1f, 1f};
        List<Integer> results = new ArrayList<Integer>();
        List<Frame> inActionImages = new ArrayList<Frame>();
        List<Frame> fanpaiImages = new ArrayList<Frame>();
    }

    // ---------------------------------------------------------------- session

    public static long new_LivenessSessionManagerAndroidWrapper() {
        return keep(new Session());
    }

    public static void delete_LivenessSessionManagerAndroidWrapper(long handle) {
        HANDLES.remove(handle);
    }

    public static int LivenessSessionManagerAndroidWrapper_Init(long handle, LivenessSessionManagerAndroidWrapper wrapper, String json) {
        Session session = find(handle);
        if (session == null) {
            return 1;
        }
        try {
            JSONObject config = new JSONObject(json);
            JSONArray actions = findValue(config, "sequence") instanceof JSONArray
                    ? (JSONArray) findValue(config, "sequence") : null;
            if (actions == null || actions.length() == 0) {
                actions = findValue(config, "actions") instanceof JSONArray ? (JSONArray) findValue(config, "actions") : null;
            }
            synchronized (session) {
                session.actions.clear();
                for (int i = 0; actions != null && i < actions.length(); i++) {
                    session.actions.add(actions.getInt(i));
                }
                if (session.actions.isEmpty()) {
                    session.actions.add(50);
                }
                Object timeout = findValue(config, "timeout");
                session.timeout = timeout instanceof Number ? ((Number) timeout).longValue() : 0;
                session.results.clear();
                for (int i = 0; i < session.actions.size(); i++) {
                    session.results.add(0);
                }
            }
            return 0;
        } catch (JSONException e) {
            return 2;
        }
    }

    /** The value under the name, looked for in the object and the objects inside it. */
    static Object findValue(JSONObject object, String name) {
        if (object.has(name)) {
            return object.opt(name);
        }
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            Object value = object.opt(keys.next());
            if (value instanceof JSONObject) {
                Object found = findValue((JSONObject) value, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void LivenessSessionManagerAndroidWrapper_SetFaceLocation(long handle, LivenessSessionManagerAndroidWrapper wrapper,
                                                                          float x1, float y1, float x2, float y2) {
        Session session = find(handle);
        if (session != null) {
            synchronized (session) {
                session.faceLocation = new float[]{x1, y1, x2, y2};
            }
        }
    }

    /**
     * The answer for one frame: {"errcode", "state" (1 running, 2 passed, 3 timed out), "issettingupgrade" (the
     * action changed), "sid" (index of the current action), "status" (ms left), "action_coord" {"leftup",
     * "rightdown"} (corners of the region of the current action), "rightup", "leftdown" (other corners of the
     * face region), "keypoints" (face region in target pixels), "actionidx" (the actions),
     * "actionresultid" [{"result": 1 passed / 0 not yet}]}; coordinates 0..1 in the upright frame.
     * "" when the frame cannot be read.
     */
    public static String LivenessSessionManagerAndroidWrapper_AppendFrame(long handle, LivenessSessionManagerAndroidWrapper wrapper,
                                                                        byte[] nv21, long confHandle, ImageForVerifyConf confWrapper,
                                                                        int sequence, long timestamp, int quality, boolean debug) {
        Session session = find(handle);
        Conf conf = find(confHandle);
        if (session == null || conf == null || nv21 == null || conf.imgWidth <= 0 || conf.imgHeight <= 0
                || nv21.length < conf.imgWidth * conf.imgHeight) {
            return "";
        }
        synchronized (session) {
            if (session.firstFrameTime < 0) {
                session.firstFrameTime = timestamp;
            }
            long left = session.timeout > 0
                    ? Math.max(0, session.timeout - (timestamp - session.firstFrameTime)) : Integer.MAX_VALUE;
            boolean changed = false;
            float[] box = faceBox(session, conf, nv21);
            int[] grid = grid(conf, nv21, box);
            if (session.state == 1) {
                if (left == 0) {
                    session.state = 3;
                } else if (holdsFace(grid)) {
                    session.facesInRow++;
                    if (session.fanpaiImages.isEmpty()) {
                        session.fanpaiImages.add(picture(conf, nv21));
                    }
                    if (session.baseline == null) {
                        session.baseline = grid;
                    }
                    int action = session.actions.get(session.sid);
                    boolean done = action == 50 ? session.facesInRow >= 3 : change(action, session.baseline, grid) >= MIN_CHANGE;
                    if (done) {
                        session.results.set(session.sid, 1);
                        session.inActionImages.add(picture(conf, nv21));
                        session.baseline = null;
                        if (session.sid == session.actions.size() - 1) {
                            session.state = 2;
                        } else {
                            session.sid++;
                            changed = true;
                        }
                    }
                } else {
                    session.facesInRow = 0;
                    session.baseline = null;
                }
            }
            float[] region = actionRegion(session.actions.get(session.sid), box);
            try {
                JSONObject answer = new JSONObject();
                answer.put("errcode", 0);
                answer.put("state", session.state);
                answer.put("issettingupgrade", changed);
                answer.put("sid", session.sid);
                answer.put("status", session.state == 3 ? 0 : left);
                JSONObject coord = new JSONObject();
                coord.put("leftup", point(region[0], region[1]));
                coord.put("rightdown", point(region[2], region[3]));
                answer.put("action_coord", coord);
                answer.put("rightup", point(box[2], box[1]));
                answer.put("leftdown", point(box[0], box[3]));
                int[] size = uprightSize(conf);
                JSONArray keypoints = new JSONArray();
                keypoints.put((int) (box[0] * size[0])).put((int) (box[1] * size[1]))
                        .put((int) (box[2] * size[0])).put((int) (box[3] * size[1]));
                answer.put("keypoints", keypoints);
                answer.put("actionidx", new JSONArray(session.actions));
                JSONArray results = new JSONArray();
                for (int result : session.results) {
                    results.put(new JSONObject().put("result", result));
                }
                answer.put("actionresultid", results);
                return answer.toString();
            } catch (JSONException e) {
                return "";
            }
        }
    }

    static JSONObject point(float x, float y) throws JSONException {
        return new JSONObject().put("x", (double) x).put("y", (double) y);
    }

    /** Where the current action happens: the two eyes, the mouth, or the chin, inside the face region. */
    static float[] actionRegion(int action, float[] box) {
        float w = box[2] - box[0];
        float h = box[3] - box[1];
        switch (action) {
            case 3:
                return new float[]{box[0] + w * 0.3f, box[1] + h * 0.35f, box[0] + w * 0.7f, box[1] + h * 0.35f};
            case 1:
                return new float[]{box[0] + w * 0.5f, box[1] + h * 0.7f, box[0] + w * 0.5f, box[1] + h * 0.8f};
            default:
                return new float[]{box[0] + w * 0.5f, box[1] + h * 0.9f, box[0] + w * 0.5f, box[1] + h};
        }
    }

    /** Mean of the largest quarter of the luma changes against the baseline, over the rows the action concerns. */
    static int change(int action, int[] baseline, int[] grid) {
        int from = 0;
        int to = GRID;
        if (action == 3) {
            from = GRID / 4;
            to = GRID / 2;
        } else if (action == 1) {
            from = GRID * 3 / 5;
            to = GRID * 9 / 10;
        }
        int[] changes = new int[(to - from) * GRID];
        for (int row = from; row < to; row++) {
            for (int column = 0; column < GRID; column++) {
                changes[(row - from) * GRID + column] = Math.abs(grid[row * GRID + column] - baseline[row * GRID + column]);
            }
        }
        Arrays.sort(changes);
        int sum = 0;
        for (int i = changes.length * 3 / 4; i < changes.length; i++) {
            sum += changes[i];
        }
        return sum / (changes.length - changes.length * 3 / 4);
    }

    static boolean holdsFace(int[] grid) {
        long sum = 0;
        for (int value : grid) {
            sum += value;
        }
        int mean = (int) (sum / grid.length);
        long deviation = 0;
        for (int value : grid) {
            deviation += (value - mean) * (value - mean);
        }
        return mean > 30 && mean < 230 && Math.sqrt(deviation / grid.length) >= MIN_CONTRAST;
    }

    /** The face region (0..1, upright): the face FaceDetector finds, else the face location, else the frame. */
    static float[] faceBox(Session session, Conf conf, byte[] nv21) {
        float[] box = session.faceLocation[0] >= 0 && session.faceLocation[2] > session.faceLocation[0]
                && session.faceLocation[3] > session.faceLocation[1]
                ? session.faceLocation.clone() : new float[]{0f, 0f, 1f, 1f};
        int[] size = uprightSize(conf);
        int width = 160;
        int height = Math.max(2, width * size[1] / size[0]);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = luma(conf, nv21, (x + 0.5f) / width, (y + 0.5f) / height);
                pixels[y * width + x] = 0xff000000 | luma << 16 | luma << 8 | luma;
            }
        }
        try {
            List<FaceRegion> faces = FaceLocator.detectFaces(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565));
            if (!faces.isEmpty()) {
                Rect bounds = faces.get(0).bounds;
                box = new float[]{Math.max(0f, (float) bounds.left / width), Math.max(0f, (float) bounds.top / height),
                        Math.min(1f, (float) bounds.right / width), Math.min(1f, (float) bounds.bottom / height)};
            }
        } catch (RuntimeException e) {
            // no face finder on this device: the face location stands
        }
        return box;
    }

    /** GRIDxGRID mean luma values over the box. */
    static int[] grid(Conf conf, byte[] nv21, float[] box) {
        int[] grid = new int[GRID * GRID];
        for (int row = 0; row < GRID; row++) {
            for (int column = 0; column < GRID; column++) {
                int sum = 0;
                for (int sy = 0; sy < 3; sy++) {
                    for (int sx = 0; sx < 3; sx++) {
                        float u = box[0] + (box[2] - box[0]) * (column + (sx + 0.5f) / 3) / GRID;
                        float v = box[1] + (box[3] - box[1]) * (row + (sy + 0.5f) / 3) / GRID;
                        sum += luma(conf, nv21, u, v);
                    }
                }
                grid[row * GRID + column] = sum / 9;
            }
        }
        return grid;
    }

    static int[] uprightSize(Conf conf) {
        return conf.preRotationDegree % 180 != 0
                ? new int[]{conf.imgHeight, conf.imgWidth} : new int[]{conf.imgWidth, conf.imgHeight};
    }

    /** Source pixel index (x, y) of the upright point (u, v), both 0..1. */
    static int[] source(Conf conf, float u, float v) {
        if (conf.mirror) {
            u = 1f - u;
        }
        float x;
        float y;
        switch ((conf.preRotationDegree % 360 + 360) % 360) {
            case 90:
                x = v;
                y = 1f - u;
                break;
            case 180:
                x = 1f - u;
                y = 1f - v;
                break;
            case 270:
                x = 1f - v;
                y = u;
                break;
            default:
                x = u;
                y = v;
                break;
        }
        return new int[]{Math.min(conf.imgWidth - 1, Math.max(0, (int) (x * conf.imgWidth))),
                Math.min(conf.imgHeight - 1, Math.max(0, (int) (y * conf.imgHeight)))};
    }

    static int luma(Conf conf, byte[] nv21, float u, float v) {
        int[] p = source(conf, u, v);
        return nv21[p[1] * conf.imgWidth + p[0]] & 0xff;
    }

    /** The upright frame in colour, at the target size. */
    static Frame picture(Conf conf, byte[] nv21) {
        int[] size = uprightSize(conf);
        Frame frame = new Frame();
        frame.width = conf.targetWidth > 0 ? conf.targetWidth : size[0];
        frame.height = conf.targetHeight > 0 ? conf.targetHeight : size[1];
        frame.pixels = new int[frame.width * frame.height];
        int planeSize = conf.imgWidth * conf.imgHeight;
        for (int y = 0; y < frame.height; y++) {
            for (int x = 0; x < frame.width; x++) {
                int[] p = source(conf, (x + 0.5f) / frame.width, (y + 0.5f) / frame.height);
                int luma = nv21[p[1] * conf.imgWidth + p[0]] & 0xff;
                int chroma = planeSize + (p[1] / 2) * conf.imgWidth + (p[0] & ~1);
                int red = luma;
                int green = luma;
                int blue = luma;
                if (chroma + 1 < nv21.length) {
                    int cr = (nv21[chroma] & 0xff) - 128;
                    int cb = (nv21[chroma + 1] & 0xff) - 128;
                    red = clamp(luma + 1.402f * cr);
                    green = clamp(luma - 0.344f * cb - 0.714f * cr);
                    blue = clamp(luma + 1.772f * cb);
                }
                frame.pixels[y * frame.width + x] = 0xff000000 | red << 16 | green << 8 | blue;
            }
        }
        return frame;
    }

    static int clamp(float value) {
        return Math.max(0, Math.min(255, (int) value));
    }

    // ---------------------------------------------------------------- image lists and package

    public static long LivenessSessionManagerAndroidWrapper_GetInActionImageList(long handle, LivenessSessionManagerAndroidWrapper wrapper) {
        Session session = find(handle);
        if (session == null) {
            return keepVector(new ArrayList<Frame>());
        }
        synchronized (session) {
            return keepVector(session.inActionImages);
        }
    }

    public static long LivenessSessionManagerAndroidWrapper_GetFanpaiClsImageList(long handle, LivenessSessionManagerAndroidWrapper wrapper, int version) {
        Session session = find(handle);
        if (session == null) {
            return keepVector(new ArrayList<Frame>());
        }
        synchronized (session) {
            return keepVector(session.fanpaiImages);
        }
    }

    /** A vector holds handles of copies of the pictures. */
    static long keepVector(List<Frame> frames) {
        long[] handles = new long[frames.size()];
        for (int i = 0; i < handles.length; i++) {
            Frame copy = new Frame();
            copy.width = frames.get(i).width;
            copy.height = frames.get(i).height;
            copy.pixels = frames.get(i).pixels.clone();
            handles[i] = keep(copy);
        }
        return keep(handles);
    }

    public static long imageVector_size(long handle, ImageVector vector) {
        long[] handles = find(handle);
        return handles == null ? 0 : handles.length;
    }

    public static long imageVector_get(long handle, ImageVector vector, int index) {
        long[] handles = find(handle);
        return handles[index];
    }

    public static void delete_imageVector(long handle) {
        long[] handles = find(handle);
        HANDLES.remove(handle);
        for (int i = 0; handles != null && i < handles.length; i++) {
            HANDLES.remove(handles[i]);
        }
    }

    /** Base64 of a JSON object holding the session's actions, their results and the given parts. */
    public static String LivenessSessionManagerAndroidWrapper_GetVerificationPackage(long handle, LivenessSessionManagerAndroidWrapper wrapper,
                                                                                   String sessionToken, String nonce, String inActionJson,
                                                                                   String fanpaiJson, int format) {
        Session session = find(handle);
        JSONObject pack = new JSONObject();
        try {
            pack.put("token", sessionToken);
            pack.put("nonce", nonce);
            pack.put("format", format);
            if (session != null) {
                synchronized (session) {
                    pack.put("actions", new JSONArray(session.actions));
                    pack.put("results", new JSONArray(session.results));
                    pack.put("state", session.state);
                }
            }
            pack.put("in_action", inActionJson);
            pack.put("fanpai", fanpaiJson);
        } catch (JSONException e) {
            return "";
        }
        return Base64.encodeToString(pack.toString().getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /** Debug dumps: nothing is written. */
    public static int LivenessSessionManagerAndroidWrapper_SaveBytes(long handle, LivenessSessionManagerAndroidWrapper wrapper,
                                                                   byte[] data, String dir, String name) {
        return 0;
    }

    public static int LivenessSessionManagerAndroidWrapper_SaveRaw(long handle, LivenessSessionManagerAndroidWrapper wrapper, byte[] data,
                                                                 int sequence, long timestamp, String tag, String index, String extension) {
        return 0;
    }

    public static void LivenessSessionManagerAndroidWrapper_SaveFrame(long handle, LivenessSessionManagerAndroidWrapper wrapper, byte[] nv21,
                                                                    long confHandle, ImageForVerifyConf conf, int sequence, long timestamp,
                                                                    String tag, String index) {
    }

    // ---------------------------------------------------------------- frame geometry

    public static long new_ImageForVerifyConf__SWIG_0(int imgWidth, int imgHeight, int targetWidth, int targetHeight,
                                                     float minFaceSize, float margin, int preRotationDegree, int jpegQuality,
                                                     boolean mirror) {
        Conf conf = new Conf();
        conf.imgWidth = imgWidth;
        conf.imgHeight = imgHeight;
        conf.targetWidth = targetWidth;
        conf.targetHeight = targetHeight;
        conf.minFaceSize = minFaceSize;
        conf.margin = margin;
        conf.preRotationDegree = preRotationDegree;
        conf.jpegQuality = jpegQuality;
        conf.mirror = mirror;
        return keep(conf);
    }

    public static void delete_ImageForVerifyConf(long handle) {
        HANDLES.remove(handle);
    }

    public static void ImageForVerifyConf_imgWidth_set(long handle, ImageForVerifyConf wrapper, int value) {
        ((Conf) find(handle)).imgWidth = value;
    }

    public static int ImageForVerifyConf_imgWidth_get(long handle, ImageForVerifyConf wrapper) {
        return ((Conf) find(handle)).imgWidth;
    }

    public static void ImageForVerifyConf_imgHeight_set(long handle, ImageForVerifyConf wrapper, int value) {
        ((Conf) find(handle)).imgHeight = value;
    }

    public static int ImageForVerifyConf_imgHeight_get(long handle, ImageForVerifyConf wrapper) {
        return ((Conf) find(handle)).imgHeight;
    }

    public static void ImageForVerifyConf_targetWidth_set(long handle, ImageForVerifyConf wrapper, int value) {
        ((Conf) find(handle)).targetWidth = value;
    }

    public static void ImageForVerifyConf_targetHeight_set(long handle, ImageForVerifyConf wrapper, int value) {
        ((Conf) find(handle)).targetHeight = value;
    }

    public static void ImageForVerifyConf_preRotationDegree_set(long handle, ImageForVerifyConf wrapper, int value) {
        ((Conf) find(handle)).preRotationDegree = value;
    }

    public static int ImageForVerifyConf_preRotationDegree_get(long handle, ImageForVerifyConf wrapper) {
        return ((Conf) find(handle)).preRotationDegree;
    }

    // ---------------------------------------------------------------- captured pictures

    public static int FacialActionCapturedFrame_width_get(long handle, FacialActionCapturedFrame wrapper) {
        return ((Frame) find(handle)).width;
    }

    public static int FacialActionCapturedFrame_height_get(long handle, FacialActionCapturedFrame wrapper) {
        return ((Frame) find(handle)).height;
    }

    public static int[] FacialActionCapturedFrame_getImage(long handle, FacialActionCapturedFrame wrapper) {
        return ((Frame) find(handle)).pixels;
    }

    public static void FacialActionCapturedFrame_freePixels(long handle, FacialActionCapturedFrame wrapper) {
        ((Frame) find(handle)).pixels = null;
    }

    public static void delete_FacialActionCapturedFrame(long handle) {
        HANDLES.remove(handle);
    }
}
