/*
 * Holds an ordered map from decoded option keys to localized labels and offers lookups in both
 * directions: key to label through getOption, and label back to key through findKey. listValues
 * returns the labels in insertion order.
 */
package app.labels.options;

import android.content.Context;
import android.text.TextUtils;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RelationOptions {

    /**
     * A LinkedHashMap, so both listValues and the scan in findKey follow insertion order.
     */
    public HashMap<String,String> options = new LinkedHashMap<>();

    public RelationOptions(Context context){
        options.put(XorStrings.decrypt(""), context.getString(R.string.jv));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ju));
        options.put(XorStrings.decrypt(""), context.getString(R.string.jw));
    }

    public ArrayList<String> listValues(){
        ArrayList<String> labels = new ArrayList<>();
        Collection<String> data = options.values();
        labels.addAll(data);
        return labels;
    }


    public String getOption(String name){
        // Returns null when name is not a key in options.
        return options.get(name);
    }


    /**
     * Scans entries in insertion order and returns the key of the first label equal to option.
     * TextUtils.equals treats two nulls as equal. When nothing matches, the result is the empty
     * string rather than null.
     */
    public String findKey(String option){
        String match = "";
        Set<Map.Entry<String, String>> entrySet = options.entrySet();
        for(Map.Entry<String, String> entry : entrySet){
            if (TextUtils.equals(option,entry.getValue())){
                match = entry.getKey();
                break;
            }
        }
        return match;
    }
}
