/*
 * Loads per-device settings from an XML configuration into SharedPreferences and mirrors them into
 * the public fields of one shared instance. init stores the context, builds a path in the app's
 * files directory and opens the preferences. While a stored boolean preference (default true) asks
 * for it, init reads the config text, then writes the attributes of each matching XML tag into
 * preferences. loadFlags then copies those preferences into fields. fetchRemoteConfig repeats this
 * on a worker thread after downloading a new file named by a JSON reply, then posts message 5002
 * to the caller's Handler. init must run before any other call, since they all read context,
 * configPath and prefs.
 */
package com.cytalin.camerasdk.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.promo.XorStrings;
import app.util3.AppConfig;

/**
 * Settings are exposed as mutable public fields, so callers read them directly once init returns
 * or once message 5002 arrives.
 */
public class RemoteConfig {

    public static final String TAG = "";

    /**
     * Created eagerly when the class loads. The constructor is public, so other instances can
     * exist with their own state, but getInstance only ever returns this one.
     */
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    // preference keys
    public static String keyFlagA = XorStrings.decrypt("");
    /**
     * Each flag key is read in loadFlags with default false. Each key must also match an XML
     * attribute name for parseConfigXml to set it.
     */
    public static String keyFlagB = XorStrings.decrypt("");
    public static String keyFlagD = XorStrings.decrypt("");
    public static String keyFlagE = XorStrings.decrypt("");
    public static String keyFlagF = XorStrings.decrypt("");
    public static String keyFlagG = XorStrings.decrypt("");
    public static String keyFlagH = XorStrings.decrypt("");
    public static String keyFlagI = XorStrings.decrypt("");
    public static String keyFlagJ = XorStrings.decrypt("");
    public static String keyFlagK = XorStrings.decrypt("");
    public static String keyFlagL = XorStrings.decrypt("");
    public static String keyFlagM = XorStrings.decrypt("");
    public static String keyFlagN = XorStrings.decrypt("");
    public static String keyFlagO = XorStrings.decrypt("");
    public static String keyFlagP = XorStrings.decrypt("");
    /**
     * The val keys are read with getInt. parseConfigXml stores an attribute as an int only when
     * its name ends with a decoded suffix. Otherwise it stores a boolean, and Android's getInt
     * then throws ClassCastException for that key.
     */
    public static String keyValA = XorStrings.decrypt("");
    public static String keyValB = XorStrings.decrypt("");
    public static String keyValC = XorStrings.decrypt("");
    public static String keyValD = XorStrings.decrypt("");
    public static String keyValE = XorStrings.decrypt("");
    public static String keyValF = XorStrings.decrypt("");
    public static String keyValG = XorStrings.decrypt("");
    public static String keyValH = XorStrings.decrypt("");
    public static String keyValI = XorStrings.decrypt("");
    public static String keyValJ = XorStrings.decrypt("");
    public static String keyValK = XorStrings.decrypt("");
    public static String keyValL = XorStrings.decrypt("");
    public static String keyValM = XorStrings.decrypt("");
    public static String keyValN = XorStrings.decrypt("");
    public static String keyValO = XorStrings.decrypt("");
    public static String keyValP = XorStrings.decrypt("");
    public static String keyFlagQ = XorStrings.decrypt("");
    public static String keyFlagR = XorStrings.decrypt("");
    public static String keyFlagS = XorStrings.decrypt("");
    public static String keyFlagT = XorStrings.decrypt("");
    public static String keyFlagU = XorStrings.decrypt("");
    public static String extraKeyA = XorStrings.decrypt("");
    public static String keyFlagV = XorStrings.decrypt("");
    public static String keyFlagAe = XorStrings.decrypt("");
    public static String keyFlagZ = XorStrings.decrypt("");
    public static String keyFlagX = XorStrings.decrypt("");
    public static String keyFlagAb = XorStrings.decrypt("");
    public static String keyFlagAc = XorStrings.decrypt("");
    public static String keyFlagAd = XorStrings.decrypt("");
    public static String keyFlagAa = XorStrings.decrypt("");
    public static String keyFlagAf = XorStrings.decrypt("");
    public static String keyFlagAm = XorStrings.decrypt("");
    public static String keyFlagW = XorStrings.decrypt("");
    public static String extraKeyB = XorStrings.decrypt("");
    public static String keyFlagAn = XorStrings.decrypt("");
    public static String keyFlagY = XorStrings.decrypt("");
    public static String keyFlagAh = XorStrings.decrypt("");
    public static String keyFlagAi = XorStrings.decrypt("");
    public static String extraKeyC = XorStrings.decrypt("");
    public static String extraKeyD = XorStrings.decrypt("");
    public static String keyFlagAj = XorStrings.decrypt("");
    public static String keyFlagAk = XorStrings.decrypt("");
    public static String keyFlagAl = XorStrings.decrypt("");
    public static String keyFlagAg = XorStrings.decrypt("");


    /**
     * Sets the same defaults that loadFlags passes to prefs: false for flags and -1 for ints.
     * Fields read before init therefore match an absent preference. The flags are boxed Booleans,
     * so starting them at false keeps unboxing, as in if (flagA), from throwing on null.
     */
    public RemoteConfig() {
        this.flagA = false;
        this.flagB = false;
        this.flagC = false;
        this.flagD = false;
        this.flagE = false;
        this.flagF = false;
        this.flagG = false;
        this.flagH = false;
        this.flagI = false;
        this.flagJ = false;
        this.flagK = false;
        this.flagL = false;
        this.flagM = false;
        this.flagN = false;
        this.flagO = false;
        this.flagP = false;
        this.valA = -1;
        this.valB = -1;
        this.valC = -1;
        this.valD = -1;
        this.valE = -1;
        this.valF = -1;
        this.valG = -1;
        this.valH = -1;
        this.valI = -1;
        this.valJ = -1;
        this.valK = -1;
        this.valL = -1;
        this.valM = -1;
        this.valN = -1;
        this.valO = -1;
        this.valP = -1;
        this.flagQ = false;
        this.flagR = false;
        this.flagS = false;
        this.flagT = false;
        this.flagU = false;
        this.flagV = false;
        this.flagW = false;
        this.flagX = false;
        this.flagY = false;
        this.flagZ = false;
        this.flagAa = false;
        this.flagAb = false;
        this.flagAc = false;
        this.flagAd = false;
        this.flagAe = false;
        this.flagAf = false;
        this.flagAg = false;
        this.flagAh = false;
        this.flagAi = false;
        this.flagAj = false;
        this.flagAk = false;
        this.flagAl = false;
        this.flagAm = false;
        this.flagAn = false;

        // Chooses between two decoded strings by AppConfig.enabled. The result is only used as the
        // first argument to CompatChecks.describe in fetchRemoteConfig.
        this.rawConfig = XorStrings.decrypt(AppConfig.enabled ? "" : "");
    }


    /**
     * Set by init to the files directory plus a decoded suffix. The override-file check and the
     * download target each append a further decoded suffix to it.
     */
    public String configPath;
    public Boolean flagA;
    public Boolean flagB;
    public Boolean flagC;
    public Boolean flagD;
    public Boolean flagE;
    public Boolean flagF;
    public Boolean flagG;
    public Boolean flagH;
    public Boolean flagI;
    public Boolean flagJ;
    public Boolean flagK;
    public Boolean flagL;
    public Boolean flagM;
    public Boolean flagN;
    public Boolean flagO;
    public Boolean flagP;
    /**
     * Set by init; loadConfigText uses it to reach the bundled assets.
     */
    public Context context;
    public int valA;
    public int valB;
    public int valC;
    public int valD;
    public int valE;
    public int valF;
    public int valG;
    public int valH;
    public int valI;
    public int valJ;
    public int valK;
    public int valL;
    public int valM;
    public int valN;
    public int valO;
    public int valP;
    public Boolean flagQ;
    public Boolean flagR;
    public Boolean flagS;
    public Boolean flagT;
    public Boolean flagU;
    public Boolean flagV;
    public Boolean flagW;
    public Boolean flagX;
    public Boolean flagY;
    public Boolean flagZ;
    public Boolean flagAa;
    public Boolean flagAb;
    public Boolean flagAc;
    public Boolean flagAd;
    public Boolean flagAe;
    public Boolean flagAf;
    public Boolean flagAg;
    public Boolean flagAh;
    public Boolean flagAi;
    public Boolean flagAj;
    public Boolean flagAk;
    public Boolean flagAl;
    public Boolean flagAm;
    public Boolean flagAn;

    public String rawConfig;

    /**
     * Null until init runs; every read and write of stored settings goes through it.
     */
    public SharedPreferences prefs;

    /**
     * The instance already exists at class load, so no lazy creation or locking is needed here.
     */
    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Walks the whole XML document. For each start tag whose name equals the device model name, or
     * is a leading part of the build string below, it writes that tag's attributes into
     * preferences. Null or empty input is logged and returns without touching prefs.
     */
    private void parseConfigXml(String xmlString) {
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));

        if (TextUtils.isEmpty(xmlString)) {
            LogHelper.logError(TAG, XorStrings.decrypt(""));
            return;
        }

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(new StringReader(xmlString));
            int eventType = xmlPullParser.getEventType();

            // One editor serves the whole document. Attributes from several matching tags
            // therefore accumulate, and a later tag overwrites an earlier value with the same
            // attribute name.
            SharedPreferences.Editor editor = prefs.edit();

            // Once set, this stays true for the rest of the walk.
            Boolean matched = false;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = xmlPullParser.getName();

                    // Recomputed on every start tag, though model name and build display do not
                    // change during the loop.
                    String configKey = DeviceInfo.getInstance().getModelName();
                    // Joins the model name, a decoded separator, and Build.DISPLAY with spaces
                    // replaced and upper-cased. Because the string starts with the model name, a
                    // prefix of the model matches too. For model "ABC", a tag "ABC" takes the
                    // first branch and a tag "AB" takes the second.
                    String buildFP = configKey + XorStrings.decrypt("") +
                            Build.DISPLAY.replace(" ", XorStrings.decrypt("")).toUpperCase();

                    // a tag for the model, or one matching the start of the build string, carries settings as attributes
                    if (tagName.equals(configKey)) {
                        matched = true;
                        int numAttributes = xmlPullParser.getAttributeCount();

                        // Applies every attribute of the matched tag; a tag with no attributes
                        // still sets matched.
                        for (int i = 0; i < numAttributes; i++) {
                            String attrName = xmlPullParser.getAttributeName(i);
                            String attrValue = xmlPullParser.getAttributeValue(i);

                            // Integer.parseInt throws NumberFormatException on a non-numeric value
                            // such as "x". The catches below do not handle it, so it propagates
                            // out of this method and out of init.
                            if (attrName.endsWith(XorStrings.decrypt(""))) {
                                editor.putInt(attrName, Integer.parseInt(attrValue));
                            } else {
                                // Boolean.parseBoolean gives true only for "true", ignoring case.
                                // Any other value, including "1" or "yes", is stored as false.
                                editor.putBoolean(attrName, Boolean.parseBoolean(attrValue));
                            }

                            LogHelper.logInfo(TAG,
                                    XorStrings.decrypt("") + (i + 1) + XorStrings.decrypt("") + attrName +
                                            XorStrings.decrypt("") + attrValue);
                        }
                    } else if (buildFP.startsWith(tagName)) {
                        matched = true;
                        int numAttributes = xmlPullParser.getAttributeCount();

                        for (int i = 0; i < numAttributes; i++) {
                            String attrName = xmlPullParser.getAttributeName(i);
                            String attrValue = xmlPullParser.getAttributeValue(i);

                            if (attrName.endsWith(XorStrings.decrypt(""))) {
                                editor.putInt(attrName, Integer.parseInt(attrValue));
                            } else {
                                editor.putBoolean(attrName, Boolean.parseBoolean(attrValue));
                            }

                            LogHelper.logInfo(TAG,
                                    XorStrings.decrypt("") + (i + 1) + XorStrings.decrypt("") + attrName +
                                            XorStrings.decrypt("") + attrValue);
                        }
                    }
                }

                // This check sits inside the loop, so after the first match it runs after every
                // later parser event. Each run writes false to a decoded key and commits
                // synchronously. Every matched attribute is therefore on disk before the next call
                // to next().
                if (matched) {
                    editor.putBoolean(XorStrings.decrypt(""), false);

                    editor.commit();
                }

                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            // A parse error stops the walk. Attributes from tags matched earlier stay saved,
            // because each was committed before the parser advanced.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
    }

    /**
     * Returns the config text, or null if anything throws. Outside debug mode, a file at
     * configPath plus a suffix overrides the bundled asset, and the bytes go through
     * EncryptedStreamReader.readMaybeEncrypted. In debug mode, an asset is read as plain text.
     */
    private String loadConfigText() {
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));

        String eConfig = null;
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;

        try {
            if (!AppConfig.debugMode) {
                // a config file in the app's files directory takes precedence over the bundled asset
                if (new File(configPath + XorStrings.decrypt("")).exists()) {
                    LogHelper.logInfo(TAG, XorStrings.decrypt("") + configPath +
                            XorStrings.decrypt(""));

                    inputStream = new FileInputStream(configPath + XorStrings.decrypt(""));
                } else {
                    LogHelper.logInfo(TAG,
                            XorStrings.decrypt(""));

                    inputStream = assetManager.open(XorStrings.decrypt(""));
                }

                // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
                eConfig = new String(EncryptedStreamReader.readMaybeEncrypted(inputStream));

                LogHelper.logInfo(TAG, XorStrings.decrypt("") + eConfig);
            } else {
                // Debug mode skips the override file and may name a different asset from the one
                // opened in the branch above.
                inputStream = assetManager.open(XorStrings.decrypt(""));

                eConfig = StreamCopier.readText(inputStream);

                LogHelper.logInfo(TAG, XorStrings.decrypt("") + eConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null check covers a failure before any stream was opened.
            if (inputStream != null) {
                StreamCopier.closeQuietly(inputStream);
            }
        }

        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
        return eConfig;
    }

    /**
     * Copies stored preferences into the fields, falling back to false or -1. parseConfigXml only
     * writes attributes present in the XML, so a key absent from the current file keeps whatever
     * an earlier parse stored.
     */
    private void loadFlags() {
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));

        this.flagA = prefs.getBoolean(keyFlagA, false);

        // When flagA is stored true, also writes true to a decoded key. apply updates memory at
        // once and writes to disk in the background.
        if (flagA) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(XorStrings.decrypt(""), true);
            editor.apply();

            LogHelper.logInfo(TAG, XorStrings.decrypt(""));
        }

        this.flagB = prefs.getBoolean(keyFlagB, false);
        this.flagD = prefs.getBoolean(keyFlagD, false);
        this.flagE = prefs.getBoolean(keyFlagE, false);
        this.flagF = prefs.getBoolean(keyFlagF, false);
        this.flagG = prefs.getBoolean(keyFlagG, false);
        this.flagH = prefs.getBoolean(keyFlagH, false);
        this.flagK = prefs.getBoolean(keyFlagK, false);
        this.flagI = prefs.getBoolean(keyFlagI, false);
        this.flagL = prefs.getBoolean(keyFlagL, false);
        this.flagM = prefs.getBoolean(keyFlagM, false);
        this.flagJ = prefs.getBoolean(keyFlagJ, false);

        this.flagN = prefs.getBoolean(keyFlagN, false);
        this.flagP = prefs.getBoolean(keyFlagP, false);
        this.flagO = prefs.getBoolean(keyFlagO, false);

        // -1 is the marker for an int setting never stored; callers must treat it as unset rather
        // than as a real value.
        this.valA = prefs.getInt(keyValA, -1);
        this.valB = prefs.getInt(keyValB, -1);
        this.valC = prefs.getInt(keyValC, -1);
        this.valD = prefs.getInt(keyValD, -1);
        this.valE = prefs.getInt(keyValE, -1);
        this.valF = prefs.getInt(keyValF, -1);
        this.valG = prefs.getInt(keyValG, -1);
        this.valH = prefs.getInt(keyValH, -1);
        this.valI = prefs.getInt(keyValI, -1);
        this.valJ = prefs.getInt(keyValJ, -1);
        this.valK = prefs.getInt(keyValK, -1);
        this.valL = prefs.getInt(keyValL, -1);
        this.valM = prefs.getInt(keyValM, -1);
        this.valN = prefs.getInt(keyValN, -1);
        this.valO = prefs.getInt(keyValO, -1);
        this.valP = prefs.getInt(keyValP, -1);

        this.flagQ = prefs.getBoolean(keyFlagQ, false);
        this.flagR = prefs.getBoolean(keyFlagR, false);
        this.flagS = prefs.getBoolean(keyFlagS, false);
        this.flagT = prefs.getBoolean(keyFlagT, false);
        this.flagU = prefs.getBoolean(keyFlagU, false);
        this.flagV = prefs.getBoolean(keyFlagV, false);
        this.flagAe = prefs.getBoolean(keyFlagAe, false);
        this.flagZ = prefs.getBoolean(keyFlagZ, false);
        this.flagX = prefs.getBoolean(keyFlagX, false);
        this.flagAb = prefs.getBoolean(keyFlagAb, false);
        this.flagAc = prefs.getBoolean(keyFlagAc, false);
        this.flagAd = prefs.getBoolean(keyFlagAd, false);
        this.flagAa = prefs.getBoolean(keyFlagAa, false);
        this.flagAf = prefs.getBoolean(keyFlagAf, false);
        this.flagAm = prefs.getBoolean(keyFlagAm, false);
        this.flagW = prefs.getBoolean(keyFlagW, false);
        this.flagAn = prefs.getBoolean(keyFlagAn, false);
        this.flagY = prefs.getBoolean(keyFlagY, false);
        this.flagAh = prefs.getBoolean(keyFlagAh, false);
        this.flagAi = prefs.getBoolean(keyFlagAi, false);
        this.flagAj = prefs.getBoolean(keyFlagAj, false);
        this.flagAk = prefs.getBoolean(keyFlagAk, false);
        this.flagAl = prefs.getBoolean(keyFlagAl, false);
        this.flagAg = prefs.getBoolean(keyFlagAg, false);

        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
    }

    /**
     * Logs every field for diagnosis only. The order follows loadFlags rather than declaration,
     * and nothing is changed.
     */
    private void logFlags() {
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagA);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagB);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagD);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagF);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagG);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagE);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagH);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagI);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagK);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagL);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagM);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagJ);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagN);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagP);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagO);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valA);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valB);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valC);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valD);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valE);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valF);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valG);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valH);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valI);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valJ);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valK);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valL);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valM);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valN);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valO);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + valP);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagQ);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagR);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagS);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagT);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagU);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagV);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAe);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagZ);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagX);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAb);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAc);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAd);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAa);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAf);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAm);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagW);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAn);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagY);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAh);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAi);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAj);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAk);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAl);
        LogHelper.logInfo(TAG, XorStrings.decrypt("") + flagAg);
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
    }


    /**
     * The order matters: the context and path must be set before loadConfigText, and prefs must be
     * open before parsing or reading flags.
     */
    public void init(Context context) {
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));

        this.context = context;

        // Callers of configPath append their own suffix to it, so changing it moves both the
        // override file and the download target.
        this.configPath = context.getFilesDir().toString() + XorStrings.decrypt("");

        // Mode 0 is Context.MODE_PRIVATE; the file name comes from AppConfig.getPrefsName.
        this.prefs = context.getSharedPreferences(AppConfig.getPrefsName(context), 0);

        // the stored config is reparsed only while the preference asks for it
        if (this.prefs.getBoolean(XorStrings.decrypt(""), true)) {
            // A null result from loadConfigText makes parseConfigXml log and return, so init still
            // reaches loadFlags.
            String configString = loadConfigText();
            parseConfigXml(configString);
        }

        // Runs whether or not parsing happened, so the fields always reflect what is currently
        // stored.
        loadFlags();
        logFlags();

        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
    }

    /**
     * Returns at once, and all work runs on a new thread. three, four and five are passed to
     * CompatChecks.describe unchanged. The handler receives 5002 only when download, reparse and
     * reload all succeed.
     */
    public void fetchRemoteConfig(final Handler handler, final String three, final String four, final String five) {
        LogHelper.logInfo(TAG, XorStrings.decrypt(""));

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the instance field through getPrefs; this is null if init has not run, and
                // the thread then throws.
                SharedPreferences prefs = getPrefs();
                // The stored date of the last download (a decoded default when absent) is sent
                // with the request. A successful run replaces it further down.
                String lastDownloadTime = prefs.getString(XorStrings.decrypt(""), XorStrings.decrypt(""));

                LogHelper.logDebug(TAG, XorStrings.decrypt("") + lastDownloadTime);

                // The reply is treated as JSON text. A null or empty reply ends the thread with no
                // message to the handler.
                String timeString = CompatChecks.describe(rawConfig, three, lastDownloadTime, four, five);

                if (TextUtils.isEmpty(timeString)) {
                    return;
                }
                LogHelper.logDebug(TAG, XorStrings.decrypt("") + timeString);

                try {
                    JSONObject jsonObject = new JSONObject(timeString);
                    // getString throws JSONException when the key is missing, which the catch
                    // below logs.
                    String success = jsonObject.getString(XorStrings.decrypt(""));

                    LogHelper.logDebug(TAG, XorStrings.decrypt("") + success);

                    // Any status other than the decoded expected value ends the thread silently,
                    // with no message.
                    if (!success.equals(XorStrings.decrypt(""))) {
                        return;
                    }

                    String configUrl = jsonObject.getString(XorStrings.decrypt(""));
                    LogHelper.logDebug(TAG, XorStrings.decrypt("") + configUrl);

                    String downloadDateString = jsonObject.getString(XorStrings.decrypt(""));

                    LogHelper.logDebug(TAG, XorStrings.decrypt("") + downloadDateString);

                    String filePath = configPath + XorStrings.decrypt("");
                    LogHelper.logDebug(TAG, XorStrings.decrypt("") + filePath + XorStrings.decrypt("") + configPath);

                    // try-with-resources closes both streams even if the copy fails. An
                    // IOException mid-copy leaves the bytes already written and skips saving the
                    // date below.
                    try (InputStream download = new URL(configUrl).openStream();
                         FileOutputStream out = new FileOutputStream(filePath)) {
                        StreamCopier.copy(download, out);
                    }

                    // The date is saved only after the file has been fully copied, so a failed
                    // download is requested again next time with the old date.
                    SharedPreferences.Editor editor = getPrefs().edit();
                    editor.putString(XorStrings.decrypt(""), downloadDateString);
                    editor.apply();

                    // Reparses unconditionally, ignoring the preference init checks, then reloads
                    // fields from the updated preferences.
                    String eConfigString = loadConfigText();
                    parseConfigXml(eConfigString);

                    loadFlags();
                    logFlags();

                    // Sent from this worker thread; the Handler delivers it on its own looper,
                    // which is where the caller can safely read the refreshed fields.
                    handler.sendEmptyMessage(5002);

                } catch (JSONException | IOException e) {
                    // JSON and network failures are only logged with Log.d. The caller gets no
                    // message either way, so a failure looks the same as no update.
                    Log.d(TAG, XorStrings.decrypt("") + e);
                }

            }
        });
        thread.start();

        LogHelper.logInfo(TAG, XorStrings.decrypt(""));
    }

    /**
     * Returns null before init; the worker thread in fetchRemoteConfig reads preferences through
     * this.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }
}
