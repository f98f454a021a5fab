package app.strings;

import android.app.Application;
import android.text.TextUtils;

import app.promo.XorStrings;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;

import java.util.HashMap;
import java.util.Map;

public class Strings {

    public static Application application;
    public static Strings instance;
    public Map<String, String> translations;

    static {
        XorStrings.decrypt("");
        XorStrings.decrypt("");
        XorStrings.decrypt("");
        XorStrings.decrypt("");
    }

    // pairs of lookup key and string resource id
    public static final Object[] defaults = new Object[] {
            XorStrings.decrypt(""), R.string.ff,
            XorStrings.decrypt(""), R.string.fg,
            XorStrings.decrypt(""), R.string.fh,
            XorStrings.decrypt(""), R.string.fi
    };

    public Strings() {
        translations = new HashMap<>();
        loadTranslations(defaults);
        loadTranslations(createDefaults());
    }

    public static void setApplication(Application application) {
        Strings.application = application;
    }

    public static String translate(String key) {
        String result = null;

        if (instance == null) {
            instance = new DefaultStrings();
        }

        if (!TextUtils.isEmpty(result)) {
            result = LogUtils.appendLocalizedTexts("", LogUtils.newBuilderWith(result), key, "");
        } else {
            String text = instance.translations.get(key);
            result = (text != null) ? text : String.format(XorStrings.decrypt(""), key);
        }

        return result;
    }

    public void loadTranslations(Object[] params) {
        if (params == null ) return;

        int length = params.length;

        if (length % 2 != 0) {
            throw new RuntimeException(XorStrings.decrypt(""));
        }

        for (int i = 0; i < length; i += 2) {
            String k = (String) params[i];
            int v = (int) params[i + 1];
            translations.put(k, application.getString(v));
        }
    }

    public Object[] createDefaults() {
        throw new NullPointerException();
    }
}
