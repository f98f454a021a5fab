package app.payload;

import android.content.Context;
import android.content.res.Resources;

/**
 * The resources of the Play-services app, which the copied code reads its error texts from.
 */
public class AvailabilityResources {

    /** The copy does not name the Play-services package: there are none to open, so null (callers fall back). */
    public static Resources getPlayServicesResources(Context context) {
        return null;
    }
}
