/*
 * Stand-in for an unidentified outside library class (obfuscated name c.i.a.a.c_2, served by no library): the reader
 * of a value stored inside the installed APK file, called by app.net.CommonHeadersInterceptor. The stand-in reads
 * nothing and finds no value (null), so the header that carries it is sent empty.
 */
package c.i.a.a;

import java.io.File;

public class c_2 {
    public static b_2 a(File apk) {
        return null;
    }
}
