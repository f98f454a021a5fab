package com.cytalin.camerasdk.config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util3.FileUtils;

/**
 * Stream helpers of the camera configuration reader.
 */
public class StreamCopier {

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return FileUtils.copyStream(in, out);
    }

    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return new String(out.toByteArray());
    }

    public static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
