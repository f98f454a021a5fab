/*
 * Holds the Bundle that ReferrerClient.fetchDetails gets back from the service, with BUNDLE_KEY as
 * a decoded key constant.
 */
package app.service.client;

import android.os.Bundle;

import app.promo.XorStrings;

/**
 * Wraps the bundle returned by the referrer service.
 */
public class ReferrerDetails {
    public static final String BUNDLE_KEY = XorStrings.decrypt("");
    public final Bundle bundle;

    static {
        XorStrings.decrypt("");
        XorStrings.decrypt("");
    }

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }

}
