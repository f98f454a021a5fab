/*
 * Loads a long ordered table from decoded option keys to localized labels at construction time.
 * listValues returns just the labels, in the same order, as an independent list.
 */
package app.labels.options;

import android.content.Context;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ProfessionOptions {

    /**
     * A LinkedHashMap declared as HashMap. Only the concrete type preserves insertion order, so
     * replacing it with a plain HashMap would scramble the labels listValues returns.
     */
    public HashMap<String,String> options = new LinkedHashMap<>();

    /**
     * Each getString call resolves its label against the given context's current resources, so
     * labels reflect the locale in effect at construction. The order of these put calls, not the
     * resource names, sets the order of listValues. If two keys decode to the same string, the
     * LinkedHashMap keeps the entry in its first position but holds the later label.
     */
    public ProfessionOptions(Context context){
        options.put(XorStrings.decrypt(""), context.getString(R.string.e3));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f2));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ed));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ef));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ei));
        options.put(XorStrings.decrypt(""), context.getString(R.string.el));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e9));
        options.put(XorStrings.decrypt(""), context.getString(R.string.eq));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f1));
        options.put(XorStrings.decrypt(""), context.getString(R.string.es));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ew));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f0));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ee));
        options.put(XorStrings.decrypt(""), context.getString(R.string.eu));
        options.put(XorStrings.decrypt(""), context.getString(R.string.eg));
        options.put(XorStrings.decrypt(""), context.getString(R.string.eh));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e6));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ec));
        options.put(XorStrings.decrypt(""), context.getString(R.string.er));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ep));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e8));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ev));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ea));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e5));
        options.put(XorStrings.decrypt(""), context.getString(R.string.f3));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ey));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e7));
        options.put(XorStrings.decrypt(""), context.getString(R.string.eb));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e4));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ex));
        options.put(XorStrings.decrypt(""), context.getString(R.string.eo));
        options.put(XorStrings.decrypt(""), context.getString(R.string.en));
        options.put(XorStrings.decrypt(""), context.getString(R.string.e_));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ek));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ez));
        options.put(XorStrings.decrypt(""), context.getString(R.string.ej));
        options.put(XorStrings.decrypt(""), context.getString(R.string.em));
        options.put(XorStrings.decrypt(""), context.getString(R.string.et));
    }

    /**
     * Builds a new ArrayList from options.values() on each call. Changes to the returned list do
     * not affect the map, and later changes to the map do not reach an earlier list.
     */
    public ArrayList<String> listValues(){
        ArrayList<String> labels = new ArrayList<>();
        Collection<String> data = options.values();
        labels.addAll(data);
        return labels;
    }


}
