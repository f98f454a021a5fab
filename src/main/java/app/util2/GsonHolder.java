/*
 * Shares one Gson instance, used by PrefsStore for JSON storage.
 */
package app.util2;

import com.google.gson.Gson;

public class GsonHolder {
    public static Gson gson = new Gson();
}
