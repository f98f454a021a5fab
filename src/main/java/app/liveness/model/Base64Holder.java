/*
 * Decodes a Base64 string without line wrapping into a byte array at construction.
 */
package app.liveness.model;

import android.util.Base64;

public class Base64Holder {
    public byte[] bytes;

    public Base64Holder(String encoded) {
        this.bytes = Base64.decode(encoded, Base64.NO_WRAP);
    }
}
