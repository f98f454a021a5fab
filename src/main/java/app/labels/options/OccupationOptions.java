/*
 * Fills an ordered map from decoded option keys to localized labels in the constructor. listValues
 * exposes only the labels, as a new list in insertion order.
 */
package app.labels.options;

import android.content.Context;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class OccupationOptions {

    /**
     * A LinkedHashMap, so iteration order matches the put order in the constructor.
     */
    public HashMap<String,String> options = new LinkedHashMap<>();

    public OccupationOptions(Context context){
        options.put(XorStrings.decrypt(""), context.getString(R.string.ne));
        options.put(XorStrings.decrypt(""), context.getString(R.string.nc));
        options.put(XorStrings.decrypt(""), context.getString(R.string.nb));
        options.put(XorStrings.decrypt(""), context.getString(R.string.nd));
        options.put(XorStrings.decrypt(""), context.getString(R.string.na));
        options.put(XorStrings.decrypt(""), context.getString(R.string.nf));
    }

    /**
     * Copies the values into a new list, so callers can modify the result without touching
     * options.
     */
    public ArrayList<String> listValues(){
        ArrayList<String> labels = new ArrayList<>();
        Collection<String> data = options.values();
        labels.addAll(data);
        return labels;
    }
}
