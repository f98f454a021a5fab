/*
 * Provides two stream and file helpers. copyStream pumps one stream into another and counts the
 * bytes. deleteDirectory empties a directory tree depth-first, raising IllegalArgumentException
 * for a missing path or a non-directory, and IOException when a listing or a file deletion fails.
 */
package app.util3;

import android.os.Environment;

import app.promo.XorStrings;
import app.util.log.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    // Results are not kept
    static {
        XorStrings.decrypt(""); //$NON-NLS-1$
        XorStrings.decrypt(""); //$NON-NLS-1$
        Environment.getExternalStorageDirectory();
    }

    /**
     * Reads 4 KB chunks until read returns -1 and writes exactly the bytes read each time, so a
     * 10,000-byte input gives writes of 4096, 4096 and 1808 and returns 10000. Neither stream is
     * closed here.
     */
    public static long copyStream(InputStream is, OutputStream os)
            throws IOException {

        final int BUFFER_SIZE = 1024 * 4;
        byte[] buf = new byte[BUFFER_SIZE];
        long allCount = 0;

        while (true) {
            int read = is.read(buf);
            if (-1 == read) {
                break;
            }
            os.write(buf, 0, read);
            allCount += read;
        }

        return allCount;
    }

    public static void deleteDirectory(File dir) throws IOException {
        if (!dir.exists()) {
            throw new IllegalArgumentException(
                    LogUtils.appendLocalized("", new StringBuilder().append(dir))); //$NON-NLS-1$
        }

        if (!dir.isDirectory()) {
            throw new IllegalArgumentException(
                    LogUtils.appendLocalized("", new StringBuilder().append(dir))); //$NON-NLS-1$
        }

        File[] files = dir.listFiles();

        if (files == null) {
            throw new IOException(
                    LogUtils.appendLocalizedObject("", new StringBuilder(), dir)); //$NON-NLS-1$
        }

        // Subdirectories are emptied by recursion and then removed with a delete whose result is
        // ignored. The directory passed in is itself left in place.
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDirectory(f);
                f.delete();
            } else {
                boolean existed = f.exists();
                if (existed && !f.delete()) {
                    if (!existed) {
                        throw new FileNotFoundException(
                                LogUtils.appendLocalizedObject("", new StringBuilder(), f)); //$NON-NLS-1$
                    }
                    throw new IOException(
                            LogUtils.appendLocalizedObject("", new StringBuilder(), f)); //$NON-NLS-1$
                }
            }
        }
    }
}
