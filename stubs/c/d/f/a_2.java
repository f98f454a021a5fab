/*
 * Stand-in for an unidentified outside SDK class (obfuscated name c.d.f.a_2, not in the source and served by no
 * library): the holder of a Context and of a key into the default SharedPreferences, read by
 * app.service3.AuthInterceptor. Only the called members; nothing sets them, so AuthInterceptor takes the values
 * stored in the app's session instead.
 */
package c.d.f;

import android.content.Context;

public class a_2 {
    public static Context b;
    public static String a;
}
