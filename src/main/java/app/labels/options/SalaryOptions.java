/*
 * Builds an ordered map from decoded option keys to localized salary labels when created.
 * listValues returns those labels as a new list in insertion order.
 */
package app.labels.options;

import android.content.Context;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SalaryOptions {

    /**
     * A LinkedHashMap, which keeps the labels in the order they were put.
     */
    public HashMap<String,String> options = new LinkedHashMap<>();

    public SalaryOptions(Context context){
        options.put(XorStrings.decrypt(""), context.getString(R.string.f9));
        options.put(XorStrings.decrypt(""), context.getString(R.string.fa));
        options.put(XorStrings.decrypt(""), context.getString(R.string.fb));
        options.put(XorStrings.decrypt(""), context.getString(R.string.fe));
    }

    /**
     * The returned list is a copy and can be changed freely without affecting options.
     */
    public ArrayList<String> listValues(){
        ArrayList<String> labels = new ArrayList<>();
        Collection<String> data = options.values();
        labels.addAll(data);
        return labels;
    }
}
