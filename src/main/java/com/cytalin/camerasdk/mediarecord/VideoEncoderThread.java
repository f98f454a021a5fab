/*
 * Encodes raw camera frames into compressed video with an Android MediaCodec encoder on its own
 * thread, and hands encoded samples to a MediaMuxerThread that it holds only weakly. Producers
 * call enqueueFrame, which queues byte arrays only while recording is set. run waits on lock until
 * setRecording(true), starts the codec, then pulls frames oldest first into encodeFrame. Each
 * frame is turned 180 degrees and has its chroma bytes swapped before it is fed to the encoder,
 * and encodeFrame then drains the output, registering track 0 with the muxer and forwarding
 * samples once the muxer reports all tracks added. requestStop ends the loop, after which the
 * codec is stopped and released.
 */
package com.cytalin.camerasdk.mediarecord;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import app.promo.XorStrings;
import app.util3.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Vector;

public class VideoEncoderThread extends Thread {

    public int width;
    public int height;
    public MediaCodec.BufferInfo bufferInfo;
    public byte[] yuvBuffer;
    public Vector<byte[]> frameQueue;

    public MediaFormat format;
    public MediaCodecInfo codecInfo;
    public WeakReference<MediaMuxerThread> muxerRef;

    public MediaCodec codec;

    /**
     * Returns the first codec in MediaCodecList order that is an encoder and lists a type matching
     * mime, ignoring case; returns null when none matches.
     */
    public static MediaCodecInfo findEncoder(String mime) {
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equalsIgnoreCase(mime)) {
                    return codecInfo;
                }
            }
        }
        return null;
    }

    /**
     * Reverses the luma bytes, which turns the image 180 degrees, then copies the chroma area as
     * two-byte pairs in reverse pair order while keeping each pair's byte order. For width 4 and
     * height 2: ySize is 8 and the output length is 12; out[0..7] are in[7..0], out[8] and out[9]
     * are in[10] and in[11], and out[10] and out[11] are in[8] and in[9]. The input must hold at
     * least width*height*3/2 bytes.
     */
    public static byte[] reverseYuv(byte[] yuvoBuf, int width, int height) {
        int ySize = width * height;
        int uvSize = ySize / 2;
        byte[] yvuBuf = new byte[ySize + uvSize];

        int cur = 0;
        for (int i = ySize - 1; i >= 0; i--) {
            yvuBuf[cur++] = yuvoBuf[i];
        }

        for (int i = yvuBuf.length - 1; i >= ySize; i -= 2) {
            yvuBuf[cur++] = yuvoBuf[i - 1];
            yvuBuf[cur++] = yuvoBuf[i];
        }

        return yvuBuf;
    }

    /**
     * Copies the luma plane unchanged, then swaps the two bytes of every chroma pair, so (a, b)
     * becomes (b, a). nv21 must be at least as long as yuv.
     */
    private void copyWithSwappedChroma(byte[] yuv, byte[] nv21, int width, int height) {
        int ySize = width * height;
        System.arraycopy(yuv, 0, nv21, 0, ySize);

        for (int i = ySize; i < yuv.length; i += 2) {
            nv21[i] = yuv[i + 1];
            nv21[i + 1] = yuv[i];
        }
    }

    /**
     * Converts the frame, submits it after waiting up to 10 ms for an input buffer, then drains
     * whatever output the encoder has ready.
     */
    private void encodeFrame(byte[] data) {
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        byte[] yuv420p = reverseYuv(data, width, height);
        // The fresh array from reverseYuv is converted into the reused yuvBuffer, which is what
        // gets copied into the codec.
        copyWithSwappedChroma(yuv420p, yuvBuffer, width, height);

        final int TIMEOUT_USEC = 10000;
        ByteBuffer[] encoderInputBuffers = codec.getInputBuffers();
        ByteBuffer[] encoderOutputBuffers = codec.getOutputBuffers();
        int inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_USEC);
        // If no input buffer frees up within 10000 microseconds, the frame is logged and dropped,
        // but the output below is still drained.
        if (inputBufIndex >= 0) {
            ByteBuffer inputBuf = encoderInputBuffers[inputBufIndex];
            inputBuf.clear();
            inputBuf.put(yuvBuffer);
            // The presentation time is the clock at submission in microseconds; it is not derived
            // from the frame rate.
            codec.queueInputBuffer(inputBufIndex, 0, yuvBuffer.length, System.nanoTime() / 1000, 0);
        } else {
            Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
        }

        // The first status is fetched before the loop, so the body handles it at least once. Each
        // pass handles the current status and then fetches the next one, and the loop ends as soon
        // as that next status is negative.
        int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        do {

            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet, poll again below
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoderOutputBuffers = codec.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                MediaFormat newFormat = codec.getOutputFormat();

                MediaMuxerThread muxer = muxerRef.get();
                if (muxer != null) {

                    // Registers the encoder's output format as track 0.
                    muxer.addTrack(0, newFormat);
                }
            } else if (encoderStatus < 0) {

                Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
            } else {
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException(XorStrings.decrypt("") + encoderStatus +
                            XorStrings.decrypt(""));
                }

                // Codec config data is not written as a sample. Zeroing the size skips the write
                // path below while the buffer is still released.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {

                    Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));

                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {

                    MediaMuxerThread muxerRaw = muxerRef.get();
                    // If no format-change status was seen, the track is added here from the
                    // current output format before the first sample.
                    if (muxerRaw != null && !muxerRaw.isVideoTrackAdded()) {
                        MediaFormat outputFormat = codec.getOutputFormat();
                        muxerRaw.addTrack(0, outputFormat);
                    }

                    // Restricts the buffer view to the valid encoded bytes.
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    // Samples that arrive before all muxer tracks exist are released without being
                    // forwarded.
                    if (muxerRaw != null && muxerRaw.areAllTracksAdded()) {
                        muxerRaw.enqueueSample(new MediaMuxerThread.EncodedSample(0, encodedData, bufferInfo));
                    }

                    Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + bufferInfo.size + XorStrings.decrypt(""));

                }
                // Every real output buffer goes back to the codec here; false means nothing is
                // rendered.
                codec.releaseOutputBuffer(encoderStatus, false);
            }
            encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
        } while (encoderStatus >= 0);
    }

    /**
     * Called from the constructor. It allocates the input buffer at width*height*3/2 bytes
     * (640x480 gives 460800) and builds the encoder format with bit rate 2160000, 25 frames per
     * second, semi-planar YUV 420 input and key frame interval 10. When no encoder matches, it
     * returns early and leaves format and codecInfo unset; startCodec reads both.
     */
    private void initialize() {

        Logger.info(XorStrings.decrypt(""), XorStrings.decrypt(""));
        yuvBuffer = new byte[this.width * this.height * 3 / 2];
        bufferInfo = new MediaCodec.BufferInfo();

        final String MIME_TYPE = XorStrings.decrypt("");
        codecInfo = findEncoder(MIME_TYPE);
        if (codecInfo == null) {
            Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
            return;
        }

        format = MediaFormat.createVideoFormat(XorStrings.decrypt(""),
                width, height);

        final int ENCODER_BIT_RATE = 2160000;
        format.setInteger(XorStrings.decrypt(""), ENCODER_BIT_RATE);
        final int FRAME_RATE = 25;
        format.setInteger(XorStrings.decrypt(""), FRAME_RATE);
        final int FORMAT = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        format.setInteger(XorStrings.decrypt(""), FORMAT);
        final int KEY_I_FRAME_INTERVAL = 10;
        format.setInteger(XorStrings.decrypt(""), KEY_I_FRAME_INTERVAL);

    }

    /**
     * Creates the codec under the name found in initialize and configures it for encoding with no
     * surface or crypto. codecStarted is set only after start returns, so a failure leaves it
     * false for the retry in run.
     */
    private void startCodec() throws IOException {
        codec = MediaCodec.createByCodecName(codecInfo.getName());
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        codecStarted = true;
    }

    /**
     * The encoding thread reads these flags outside any lock, hence volatile. lock is the monitor
     * that run waits on and that setRecording and requestStop notify.
     */
    public volatile boolean codecStarted = false;
    public volatile boolean stopRequested = false;
    public volatile boolean recording = false;
    public final Object lock = new Object();

    public VideoEncoderThread(int width, int height, WeakReference<MediaMuxerThread> muxerRef) {

        this.width = width;
        this.height = height;
        this.muxerRef = muxerRef;
        this.frameQueue = new Vector<>();
        initialize();
    }

    /**
     * Can be called repeatedly: once codec is null, only the flag is reset.
     */
    private void stopCodec() {
        if (codec != null) {
            codec.stop();
            codec.release();
            codec = null;
        }
        codecStarted = false;
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
    }

    /**
     * Synchronizes on this object rather than on lock, and notifies no waiter. Clearing
     * codecStarted makes the next run iteration release the codec, and clearing recording then
     * makes it wait.
     */
    public synchronized void reset() {
        codecStarted = false;
        recording = false;
        frameQueue.clear();
    }

    /**
     * Notifies under lock, so a run loop waiting with the codec stopped wakes up and starts the
     * codec when the value is true.
     */
    public void setRecording(boolean recording) {
        synchronized (lock) {
            Logger.debug(XorStrings.decrypt(""), Thread.currentThread().getId() + XorStrings.decrypt("") + recording);
            this.recording = recording;
            lock.notifyAll();
        }
    }

    /**
     * Frames offered while not recording are ignored. Once more than 25 are pending, the whole
     * backlog is discarded before adding, so 26 queued frames become 1.
     */
    public void enqueueFrame(byte[] data) {
        if (frameQueue != null && recording) {
            int num = frameQueue.size();
            if (num > 25) {
                frameQueue.clear();
                Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("") + num);
            }

            frameQueue.add(data);

        }
    }

    /**
     * Wakes a waiting run loop so it leaves at once; the codec is released after the loop.
     */
    public void requestStop() {
        synchronized (lock) {
            this.stopRequested = true;
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        super.run();
        while (!stopRequested) {
            if (!codecStarted) {
                // Releases any codec left over from before a reset before a new one may be
                // started.
                stopCodec();
                if (!recording) {
                    synchronized (lock) {
                        try {
                            Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                            // stopRequested is rechecked while holding lock, so a requestStop that
                            // ran just before this is not missed by waiting.
                            if (!stopRequested) lock.wait();
                        } catch (InterruptedException ignored) {

                        }
                    }
                }

                // After waking, recording may still be false, for example after an interrupt or a
                // stop, and the loop then comes back to this branch.
                if (recording) {
                    try {
                        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                        startCodec();
                    } catch (IOException e) {
                        codecStarted = false;

                        try {
                            // A codec that fails to be created is retried on the next pass after
                            // 100 ms.
                            Thread.sleep(100L);
                        } catch (InterruptedException ignored) {

                        }
                    }
                }
            } else if (!frameQueue.isEmpty()) {
                // Frames are encoded oldest first. With an empty queue, the loop checks again at
                // once without waiting.
                byte[] data = frameQueue.remove(0);
                try {
                    encodeFrame(data);

                } catch (Exception e) {
                    // A failing frame is logged and dropped, and the codec keeps running for the
                    // next frame.
                    Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
                    e.printStackTrace();
                }
            }
        }
        stopCodec();
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
    }
}
