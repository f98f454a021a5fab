package sdk.setup;

import android.content.Context;

import sdk.base.SetupOptions;

/**
 * Stand-in for the unidentified SDK's setup (see sdk.base.AppContextHolder): it records that it was set up.
 */
public class SdkSetup {

    public static Context context;
    public static SetupOptions options;

    public static void init(Context context, SetupOptions options) {
        SdkSetup.context = context;
        SdkSetup.options = options;
    }
}
