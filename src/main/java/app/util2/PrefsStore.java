/*
 * Wraps one private SharedPreferences file, named by prefsName, behind a lazily created singleton.
 * Strings and booleans read with defaults of empty and false; objects are stored as Gson JSON and
 * read back as null when the stored string is empty. Every call goes through the application
 * captured from MyApplication.INSTANCE at class load, so that must be set first.
 */
package app.util2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.promo.XorStrings;
import com.veltatix.plane.MyApplication;

import java.lang.reflect.Type;

public class PrefsStore {

    public static Application application;
    public final static String prefsName;

    static {
        XorStrings.decode("");
        prefsName = XorStrings.decode("");
        application = MyApplication.INSTANCE;
    }

    /**
     * The Marker argument is ignored; getInstance passes null.
     */
    public PrefsStore(Marker marker) {
    }

    public static PrefsStore getInstance() {
        return InstanceHolder.instance;
    }

    public boolean getBoolean(String key) {
        return application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public String getString(String key) {
        return application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    public boolean putObject(String key, Object value) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String objectData = GsonHolder.gson.toJson(value);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, objectData);
        // commit writes synchronously and reports success, unlike the other setters, which use
        // apply and return before the disk write.
        return editor.commit();
    }

    public <T> T getObject(String key, Type type) {

        String json = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
        // Missing keys and keys cleared by remove both read as empty here and give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            return GsonHolder.gson.fromJson(json, type);
        }
    }

    /**
     * Clears the item by storing an empty string under its key.
     *
     * @param key
     */
    public void remove(String key) {
        SharedPreferences sp = application.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, "");
        editor.apply();
    }

    public void putString(String key, String value) {
        application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    public void putBoolean(final String key, final boolean value) {
        application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * load, save and put are aliases for getString and putString.
     */
    public String load(String key) {
        return getString(key);
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * The holder class is initialized on the first getInstance call, giving one shared instance
     * without locking.
     */
    private static class InstanceHolder {
        public static PrefsStore instance = new PrefsStore(null);
    }
}
