/*
 * Builds an ordered map from decoded option keys to localized degree labels when created.
 * listValues copies those labels out in the order they were inserted.
 */
package app.labels.options;

import android.content.Context;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class DegreeOptions {

    /**
     * A LinkedHashMap, so iteration follows the order of the put calls below, not hash order.
     */
    public HashMap<String,String> options = new LinkedHashMap<>();

    public DegreeOptions(Context context){
        options.put(XorStrings.decrypt(""), context.getString(R.string.f7));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f6));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f4));
        options.put(XorStrings.decrypt("") ,context.getString(R.string.f8));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f5));
    }

    /**
     * Returns a fresh copy, so editing the list does not change options.
     */
    public ArrayList<String> listValues(){
        ArrayList<String> labels = new ArrayList<>();
        Collection<String> data = options.values();
        labels.addAll(data);
        return labels;
    }

}
