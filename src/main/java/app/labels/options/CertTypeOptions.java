/*
 * On construction, builds an ordered map from decoded option keys to localized labels. listValues
 * copies the labels into a new list in insertion order.
 */
package app.labels.options;

import android.content.Context;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class CertTypeOptions {

    /**
     * A LinkedHashMap behind the HashMap type, which keeps labels in the order they were put.
     */
    public HashMap<String,String> options = new LinkedHashMap<>();

    public CertTypeOptions(Context context){
        options.put(XorStrings.decrypt(""), context.getString(R.string.lo));
        options.put(XorStrings.decrypt(""), context.getString(R.string.lp));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ln));
    }

    public ArrayList<String> listValues(){
        ArrayList<String> labels = new ArrayList<>();
        Collection<String> data = options.values();
        labels.addAll(data);
        return labels;
    }

}
