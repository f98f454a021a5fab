/*
 * Runs one MP4 MediaMuxer on its own thread as a process-wide singleton that startMuxer creates
 * and stopMuxer shuts down. On start it builds an OutputPathManager from the static settings and
 * starts an AudioEncoderThread and a VideoEncoderThread. These report formats through addTrack and
 * encoded samples through enqueueSample. The muxer starts only after both the video track (type 0)
 * and the audio track (type 1) are added; samples arriving earlier are dropped. The run loop
 * writes queued samples in arrival order, waits on lock when idle, and opens a new file segment
 * when the configured file name changes.
 */
package com.cytalin.camerasdk.mediarecord;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import app.promo.XorStrings;
import app.util3.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Vector;

public class MediaMuxerThread extends Thread {


    public static MediaMuxerThread instance;
    /**
     * Settings read by startEncoders on the new thread; startMuxer writes them only when no
     * instance exists.
     */
    public static String baseDir;
    public static String fileName;
    public static int videoWidth;
    public static int videoHeight;
    
    public final Object lock = new Object();

    public MediaMuxer muxer;
    
    public VideoEncoderThread videoThread; 
    public AudioEncoderThread audioThread;

    /**
     * Filled by encoder threads through enqueueSample and drained by run; Vector's synchronized
     * methods cover the add and remove calls.
     */
    public Vector<EncodedSample> pendingSamples;
    public OutputPathManager outputPathManager; 

    /**
     * Muxer track indexes, -1 until addTrack registers the track, and reset to -1 by stopEncoders.
     */
    public int videoTrackIndex = -1;
    public int audioTrackIndex = -1;

    public volatile boolean videoTrackAdded;
    public volatile boolean audioTrackAdded;
    public volatile boolean finished = false;

    /**
     * Does nothing when no muxer is running or its video thread has not been created yet.
     */
    public static void addVideoFrameData(final byte[] data) {
        MediaMuxerThread muxerThread = instance;
        if(muxerThread!=null && muxerThread.videoThread!=null){
        	muxerThread.videoThread.enqueueFrame(data);
        }
    }

    /**
     * Switches to a new output file: it resets track state and encoders, finishes the current
     * file, then opens the new one.
     */
    private void startSegment(String path){
    	stopEncoders();
    	releaseMuxer();
		
		try {			
			openMuxer(path);
		} catch (Exception e) {
			Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
			// On failure a retry happens only if the file name changed again; otherwise muxer
			// stays null and addTrack ignores new formats.
			restartSegment();
        	return;
		}

		Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
	}	
    
	private void openMuxer(String path) throws IOException {
		    finished = false;
		    videoTrackAdded = false;
		    audioTrackAdded = false;
	        // Samples still queued for the previous file are discarded.
	        pendingSamples.clear();

	        muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

	        // Setting recording wakes each encoder thread, which rebuilds its codec and reports
	        // its format through addTrack.
	        if(audioThread!=null){audioThread.setRecording(true);}
	        if(videoThread!=null){videoThread.setRecording(true);}
	}

	private void sendVideoFrame(byte[] data) {
        if(videoThread!=null){videoThread.enqueueFrame(data);}
    }
	
    private void startInitialSegment() throws IOException {
    	outputPathManager.updatePathIfChanged(true);
    	openMuxer(outputPathManager.getPath());
	}
    
	private void startMuxerIfReady() {
		synchronized (lock) {
            if (areAllTracksAdded()) {
                // The notify wakes the run loop, which may be waiting on lock for both tracks.
                muxer.start();
                Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                lock.notify();
            }
        }
	}
	
	private void startEncoders() {
		pendingSamples = new Vector<EncodedSample>();

        outputPathManager = new OutputPathManager(baseDir, fileName);
		
		// The threads are started before any muxer exists; they wait for the recording flag that
		// openMuxer sets afterwards.
		audioThread = new AudioEncoderThread(new WeakReference<MediaMuxerThread> (this));
		videoThread = new VideoEncoderThread(videoWidth, videoHeight, new WeakReference<MediaMuxerThread> (this)); 
		audioThread.start();
		videoThread.start();
		try {
			startInitialSegment();
		} catch (IOException e) {
			Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
		}
	}
	
	private void restartSegment(){
		// Returns without doing anything when the file name matches the last one used.
		if (!outputPathManager.updatePathIfChanged(false)) return;
		startSegment(outputPathManager.getPath());
	}
	
	private void releaseMuxer() {
		if (muxer!=null){
			// stop and release are guarded separately so release still runs if stop throws.
			try {
				muxer.stop();
			} catch (Exception e) {
				Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
			}			
			try{				
				muxer.release();
			} catch (Exception e) {
				Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
			}
			muxer = null;
		}
	}

	private void stopEncoders() {
		if(audioThread!=null) {
			// Clears both track flags so areAllTracksAdded stays false until the encoders report
			// formats again.
			audioTrackIndex = -1;
			audioTrackAdded = false;
			audioThread.resetState();
		}
		if(videoThread!=null) {
			videoTrackIndex = -1;
			videoTrackAdded = false;
			videoThread.reset();
		}
	}
	
	private void shutdown(){

		// The encoder threads are stopped and joined first so no more samples arrive; then
		// finished is set and the run loop is woken to drain and exit.
		if(videoThread!=null){
			videoThread.requestStop();
			try {
				videoThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}	
		if(audioThread!=null){
			audioThread.requestStop();
			try {
				audioThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}	
	
		synchronized (lock){
			this.finished = true;
			lock.notify();
		}
	}

	
    public static void startMuxer(String baseDir, 
			String fileName, int videoWidth, int videoHeight){
        // Double-checked on the class lock so only one thread is created; the settings are written
        // only when the outer check finds no instance.
        if(instance == null){
        	MediaMuxerThread.baseDir = baseDir;
        	MediaMuxerThread.fileName = fileName;
        	MediaMuxerThread.videoWidth = videoWidth;
        	MediaMuxerThread.videoHeight = videoHeight;
        	synchronized (MediaMuxerThread.class){
                if(instance == null){
                	instance = new MediaMuxerThread();
        			Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
        			instance.start();
                }
        	}
        }
	}
    
    public static void stopMuxer(){
        if (instance!=null){
        	// shutdown runs on the caller's thread and blocks until both encoder threads end; join
        	// then waits for run to write the remaining samples and release the muxer.
        	instance.shutdown();
        	try {
				instance.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        	instance = null;
        }
	}
	
  
    /**
     * Registers a track once per segment, with 0 meaning video and any other type audio. Repeats
     * are ignored, a failed muxer addTrack leaves the flag unset, and with no open muxer nothing
     * happens.
     */
    public void addTrack(int trackType, MediaFormat format) {
        synchronized (this) {
            if (areAllTracksAdded()) {
                return;
            }

            if ((trackType == 1 && isAudioTrackAdded()) || (trackType == 0 && isVideoTrackAdded())) {
                return;
            }

            if(muxer!=null){	            	
            	int trackIndex = -2;
            	try {
            		trackIndex = muxer.addTrack(format);
            	} catch (Exception e) {
            		Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
            		return;
            	}
            	if (trackType == 0) {
            		videoTrackIndex = trackIndex;
            		videoTrackAdded = true;
            		Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
            	} else {
            		audioTrackIndex = trackIndex;
            		audioTrackAdded = true;
            		Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
            	}

            	startMuxerIfReady();
            }
        }
        return ;
    }

    public void enqueueSample(EncodedSample sample) {
        // Samples are dropped until both tracks are registered.
        if (!areAllTracksAdded()) {
            return;
        }

        pendingSamples.add(sample);
        synchronized (lock) {
            lock.notify();
        }
    }

    public boolean isAudioTrackAdded() {
        return audioTrackAdded;
    }

    public boolean isVideoTrackAdded() {
        return videoTrackAdded;
    }

    public boolean areAllTracksAdded() {
        return audioTrackAdded && videoTrackAdded;
    }

    @Override
    public void run() {
        super.run();
        startEncoders();

        // Keeps looping until finished, then continues while both tracks are registered and
        // samples remain, so data queued before shutdown is still written out.
        while (!finished || (areAllTracksAdded() && !pendingSamples.isEmpty())) {
            if (areAllTracksAdded()) {

                if(pendingSamples.isEmpty()){
	                synchronized (lock) {
	                    try {
	                    	Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
	                        // Rechecked under lock, and enqueueSample and shutdown notify under
	                        // the same lock, so a signal sent before this wait is not missed.
	                        if (pendingSamples.isEmpty() && !finished) lock.wait();
	                    } catch (InterruptedException e) {
	                        e.printStackTrace();
	                    }
	                }
                } else if (outputPathManager.updatePath()){
                	String outPath = outputPathManager.getPath();
                	Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("")+outPath);
                	startSegment(outPath);	
                } else {
                
	                // Oldest sample first.
	                EncodedSample sample = pendingSamples.remove(0);

	            
	            	int trackIndex = -2;
					// Type 0 goes to the video track and any other type to the audio track.
					if (sample.trackType == 0) {
	                	trackIndex = videoTrackIndex;
	                } else {
	                	trackIndex = audioTrackIndex;
	                }
					
						Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("") + sample.info.size);
						try {
							muxer.writeSampleData(trackIndex, sample.data, sample.info);
						} catch (Exception e) {
							Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
						}
                }
            } else {

                // Await encoder details
                synchronized (lock) {
                    try {
                        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
                        // Woken by startMuxerIfReady once both tracks are added, or by shutdown.
                        if (!finished) lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Logger.error(XorStrings.decrypt(""), XorStrings.decrypt("")+e.toString());
                    }
                }
            }
        }
        
        releaseMuxer();
		Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
    }

    /**
     * One encoded output buffer with its track type (0 video, 1 audio) and codec buffer info, as
     * queued by the encoder threads.
     */
    public static class EncodedSample {
        public int trackType;
        public ByteBuffer data;
        public MediaCodec.BufferInfo info;

        public EncodedSample(int trackType, ByteBuffer data, MediaCodec.BufferInfo info) {
            this.trackType = trackType;
            this.data = data;
            this.info = info;
        }
    }
}
