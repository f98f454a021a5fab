/*
 * Plays a sound resource, found by name, through one reused MediaPlayer. The resource id is looked
 * up in the package named by ConfigHolder.getValue() and turned into a Uri. Each call stops any
 * sound that is playing, then resets, loads, prepares and starts the player. Failures are logged,
 * not thrown.
 */
package app.detect.hint;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import app.promo.XorStrings;
import app.util3.ConfigHolder;
import app.util3.Logger;

import java.io.IOException;

public class SoundPlayer {
    public static final String TAG = "";

    public MediaPlayer player = new MediaPlayer();

    public void playResource(Context context, String resName) {
        String packageName = ConfigHolder.getValue();
        // getIdentifier returns 0 when no resource matches, and that 0 then becomes part of the
        // Uri.
        int id = context.getResources().getIdentifier(resName, XorStrings.decode(""), packageName);
        Uri uri = Uri.parse(XorStrings.decode("") + packageName + XorStrings.decode("") + id);
        try {
            // Reset before play another resource
            if (this.player != null && this.player.isPlaying()) {
                this.player.stop();
            }
            // Open another audio file
            this.player.reset();
            this.player.setDataSource(context, uri);
            // prepare is synchronous and blocks the calling thread until the audio is ready.
            this.player.prepare();
            this.player.start();
        } catch (IOException e) {
            Logger.errorWithThrowable(TAG, XorStrings.decode(""), e);
        } catch (NullPointerException e) {
            Logger.errorWithThrowable(TAG, "", e);
        } catch (IllegalStateException e) {
            Logger.errorWithThrowable(TAG, XorStrings.decode(""), e);
        }
    }

    /**
     * Frees the player for good and drops the reference. Any exception from stop or release is
     * logged.
     */
    public void release() {
        try {
            this.player.stop();
            this.player.release();
            this.player = null;
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, XorStrings.decode(""), e);
        }
    }
}
