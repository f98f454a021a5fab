/*
 * Holds one captured frame's bytes, time and sequence number, plus image parameters shared by all
 * frames.
 */
package app.liveness.model;

import liveness.detector.nativebridge.ImageForVerifyConf;

public class FrameInfo {
    public static ImageForVerifyConf sharedParams;

    public byte[] data;
    public long timestamp;
    public int sequence;
}
