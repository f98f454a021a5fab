/*
 * Provides two static helpers on a File: its length in bytes, 0 when the file does not exist or
 * cannot be opened, and a MIME type that MimeTypeMap looks up from the name's trailing suffix,
 * with a fixed fallback string when no suffix is found.
 */
package app.util2;

import android.webkit.MimeTypeMap;

import app.promo.XorStrings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtils {
    static {
        XorStrings.decode("");
    }

    public static long getFileSize(File file) {
        long size = 0L;
        try {
            if (file.exists()) {
                // Opening the stream first means an unreadable file throws and is caught, leaving
                // size at 0.
                try (FileInputStream stream = new FileInputStream(file)) {
                    size = file.length();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return size;
    }

    public static String getMimeType(File file) {
        String extension = null;
        String name = file.getName();
        if (name != null) {
            final int dot = name.lastIndexOf(XorStrings.decode(""));
            if (dot >= 0) {
                extension = name.substring(dot);
            } else {
                extension = "";
            }
        }
        if (extension.length() > 0)
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));

        return XorStrings.decode("");
    }
}
