/*
 * Maps a fixed set of decoded key strings to string resources and returns the localized text for a
 * given key.
 */
package app.labels;

import android.content.Context;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.HashMap;

public class ResourceMap {

    public static final String keyPlain = XorStrings.decrypt("");

    public static final String keyAlt = XorStrings.decrypt("");

    public static final String[] keyList = { XorStrings.decrypt(""), XorStrings.decrypt(""),
            XorStrings.decrypt(""), XorStrings.decrypt("") };

    public static final String[] keyOnly = { XorStrings.decrypt("") };

    public static String localize(Context context, String name){
        // The lookup table is rebuilt from scratch on every call.
        HashMap<String,Integer> index = new HashMap<>();
        index.put(keyList[0],R.string.me);
        index.put(keyList[1],R.string.mg);
        index.put(keyList[2],R.string.mf);
        index.put(keyList[3],R.string.md);
        index.put(keyAlt,R.string.mh);
        index.put(keyPlain,R.string.mc);
        // For a name missing from the table, index.get returns null, and unboxing that to an int
        // throws NullPointerException.
        return context.getString(index.get(name));
    }

}
