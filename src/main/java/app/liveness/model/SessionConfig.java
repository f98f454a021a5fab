/*
 * Holds liveness session settings, fills them from numbered presets and serializes them as JSON.
 * The constructor applies preset 0 and derives the host and base URL from AppConfig.storagePath.
 * applyMode may then switch presets. toString groups the fields into action, frame and HTTP
 * objects, plus top-level host and enabled values.
 */
package app.liveness.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.promo.XorStrings;
import app.util.log.LogUtils;
import app.util3.AppConfig;
import app.util3.Logger;

public class SessionConfig {
    public static final String TAG = XorStrings.decode("");

    public int mode;
    /**
     * The lists applyMode assigns come from Arrays.asList and are fixed-size, so adding to or
     * removing from actions or sequenceActions after a preset replaces them throws
     * UnsupportedOperationException.
     */
    public List<Integer> actions = new ArrayList();
    public int interval;
    public int skip;
    public int timeout;
    public String host;
    public String baseUrl;
    public String sessionName;
    public boolean useSequence = false;
    public List<Integer> sequenceActions = new ArrayList();
    public int version = 1;
    public boolean saveFrames = false;
    public boolean uploadFrames = false;
    public boolean debugMode = false;
    public boolean logEnabled = false;
    public boolean saveJpeg = false;
    public boolean enabled = true;
    public int retries = 0;

    public SessionConfig() {
        applyMode(0);
        // The base URL is the storage path with a localized suffix appended, while host keeps the
        // bare path.
        this.baseUrl = LogUtils.appendTextThenLocalized(new StringBuilder(), AppConfig.storagePath, "");
        this.host = AppConfig.storagePath;
    }

    /**
     * Each preset sets only some fields, and the fields it skips keep their earlier values.
     * applyMode never resets useSequence, so after preset 4 or 6 a later preset 0 to 3 still
     * serializes the sequence list. Presets 4 and 6 keep whatever actions list was already there.
     */
    public void applyMode(int mode) {
        switch (mode) {
            case 0:
                this.mode = 3;
                this.actions = Arrays.asList(new Integer[]{53, 1, 3});
                this.interval = 3;
                this.skip = 0;
                this.timeout = 10000;
                return;
            case 1:
                this.actions = Arrays.asList(new Integer[]{53, 51, 52, 1, 3});
                this.mode = 3;
                this.interval = 3;
                this.skip = 1;
                this.timeout = 10000;
                return;
            case 2:
                this.actions = Arrays.asList(new Integer[]{53, 51, 52, 1, 3});
                this.mode = 2;
                this.interval = 2;
                this.skip = 0;
                this.timeout = 10000;
                return;
            case 3:
                this.actions = Arrays.asList(new Integer[]{53, 51, 52, 1, 3});
                this.mode = 1;
                this.interval = 1;
                this.skip = 0;
                this.timeout = 10000;
                return;
            // Preset 4 sets the timeout to Integer.MAX_VALUE and preset 6 sets it to 10,000,000,
            // both far above the 10,000 of the other presets.
            case 4:
                this.useSequence = true;
                this.sequenceActions = Arrays.asList(new Integer[]{50});
                this.mode = 1;
                this.interval = 1;
                this.skip = 0;
                this.timeout = Integer.MAX_VALUE;
                return;
            case 6:
                this.useSequence = true;
                this.sequenceActions = Arrays.asList(new Integer[]{3});
                this.mode = 1;
                this.interval = 1;
                this.skip = 0;
                this.timeout = 10000000;
                return;
            // Preset 5 and any unlisted value fall back to the same settings as preset 0.
            default:
                this.mode = 3;
                this.actions = Arrays.asList(new Integer[]{53, 1, 3});
                this.interval = 3;
                this.skip = 0;
                this.timeout = 10000;
                return;
        }
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        JSONObject actionsObj = new JSONObject();
        JSONObject frameConfig = new JSONObject();
        JSONObject httpConfig = new JSONObject();
        JSONArray actionsArr = new JSONArray();
        JSONArray sequenceArr = new JSONArray();

        // Only one of the two lists is copied. With useSequence the actions array stays empty but
        // is still written, and the sequence array is added beside it.
        if (this.useSequence) {
            for (int i = 0; i < this.sequenceActions.size(); i++) {
                sequenceArr.put(this.sequenceActions.get(i));
            }
        } else {
            for (int i = 0; i < this.actions.size(); i++) {
                actionsArr.put(this.actions.get(i));
            }
        }

        try {
            actionsObj.put(XorStrings.decode(""), this.mode);
            actionsObj.put(XorStrings.decode(""), actionsArr);
            if (this.useSequence) {
                actionsObj.put(XorStrings.decode(""), sequenceArr);
            }
            frameConfig.put(XorStrings.decode(""), this.interval);
            frameConfig.put(XorStrings.decode(""), this.skip);
            // The mode value is written into both the action object and the frame object.
            frameConfig.put(XorStrings.decode(""), this.mode);
            frameConfig.put(XorStrings.decode(""), this.timeout);
            httpConfig.put(XorStrings.decode(""), this.baseUrl);
            httpConfig.put(XorStrings.decode(""), this.retries);
            jsonObject.put(XorStrings.decode(""), actionsObj);
            jsonObject.put(XorStrings.decode(""), frameConfig);
            jsonObject.put(XorStrings.decode(""), httpConfig);
            jsonObject.put(XorStrings.decode(""), this.host);
            jsonObject.put(XorStrings.decode(""), this.enabled);
        } catch (JSONException ex) {
            Logger.errorWithThrowable(TAG, XorStrings.decode(""), ex);
        }

        return jsonObject.toString();
    }
}
