/*
 * Captures 16 kHz mono 16-bit PCM on its own thread, encodes it with a MediaCodec audio encoder
 * and hands encoded samples to a MediaMuxerThread held through a weak reference. The run loop is
 * driven by volatile flags. While encoderReady is false it releases codec and recorder, waits on
 * lock until setRecording or requestStop signals, then rebuilds both if recording is true. Once
 * ready it reads 1024-byte chunks and passes each to feedEncoder, which queues the input and
 * drains output. On a format change it registers the audio track, and it timestamps samples with a
 * non-decreasing clock.
 */
package com.cytalin.camerasdk.mediarecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import app.promo.XorStrings;
import app.util3.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class AudioEncoderThread extends Thread {
    // Allowed audio sources in preference order
    public static final int[] AUDIO_SOURCES = new int[] {
        MediaRecorder.AudioSource.DEFAULT,
     
    };

    public MediaCodec codec;
    public AudioRecord audioRecord;
    public MediaFormat format;
    public MediaCodec.BufferInfo bufferInfo;
    public WeakReference<MediaMuxerThread> muxerRef;
    /**
     * Timestamp of the last sample handed to the muxer; nextPresentationTime never returns a value
     * below it.
     */
    public long lastPresentationTimeUs = 0;
    
    public final Object lock = new Object();

    public volatile boolean stopRequested = false;
    /**
     * Set true by startEncoder and cleared by resetState or releaseRecorder; a false value makes
     * run tear down and rebuild codec and recorder.
     */
    public volatile boolean encoderReady = false;
    public volatile boolean recording = false;
    
    public AudioEncoderThread(WeakReference<MediaMuxerThread> muxerRef) {
        this.muxerRef = muxerRef;
        this.bufferInfo = new MediaCodec.BufferInfo();

        this.configureFormat();
    }
    
    /**
     * Scans every codec and returns the first encoder, in MediaCodecList order, that lists the
     * type case-insensitively, or null if none does. The res == null test keeps the first match,
     * and the break only leaves the inner loop, so later codecs are still walked and logged.
     */
    public static final MediaCodecInfo findEncoder(String mimeType) {
    	int count = MediaCodecList.getCodecCount();
    	  
    	MediaCodecInfo res = null;
		for (int i = 0; i < count; i++){		 
			MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);		 
			if (!info.isEncoder()){continue;}		 
			
			String[] types = info.getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				Logger.info(XorStrings.decrypt(""), XorStrings.decrypt("")+info.getName()+XorStrings.decrypt("")+types[j]);
				if (types[j].equalsIgnoreCase(mimeType) && res == null) {
					res = info;
					break;
	            }			 
			}		 		 
		}
		return res;
    }
    
   
   private void feedEncoder(ByteBuffer buffer, int bytesRead, long presentationTimeUs) {
	   if(stopRequested){return;}
	   	  ByteBuffer[] inputBuffers = this.codec.getInputBuffers();
          // Waits at most 10 ms (10 * 1000 microseconds) for a free input buffer; if none frees
          // up, this chunk of PCM is dropped but the output side below is still drained.
          int inputBufferIndex = this.codec.dequeueInputBuffer(10 * 1000);
          if (inputBufferIndex >= 0) {
              ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
              inputBuffer.clear();
              if(buffer!=null)inputBuffer.put(buffer);
              // A non-positive byte count queues an empty buffer flagged end of stream instead of
              // data.
              if (bytesRead <= 0) {
                  Logger.info(XorStrings.decrypt(""), XorStrings.decrypt(""));
                  this.codec.queueInputBuffer(inputBufferIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
              } else {
                  this.codec.queueInputBuffer(inputBufferIndex, 0, bytesRead, presentationTimeUs, 0);
              }
          }

          // Without a live muxer the queued input stays in the codec and no output is drained on
          // this call.
          MediaMuxerThread muxerThread = this.muxerRef.get();
          if (muxerThread == null) {
              Logger.warn(XorStrings.decrypt(""), XorStrings.decrypt(""));
              return;
          }

          // Get encoded output if available; stops on any negative status
          ByteBuffer[] outputBuffers = this.codec.getOutputBuffers();
          int encoderStatus;
          do {
              encoderStatus = this.codec.dequeueOutputBuffer(this.bufferInfo, 10 * 1000);
              if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                  break;
              } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            	  outputBuffers = this.codec.getOutputBuffers();
              } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            	  MediaFormat newFormat = this.codec.getOutputFormat();
            	  MediaMuxerThread muxer = this.muxerRef.get();
            	  if(muxer != null){            		  
            		  Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("")+newFormat.toString());
            		  // Track type 1 is audio in MediaMuxerThread; addTrack ignores the call if
            		  // audio or both tracks are already registered.
            		  muxer.addTrack(1, newFormat);
            	  }
              } else if (encoderStatus < 0) {
                  Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
              } else { // encoderStatus >= 0
                  ByteBuffer encodedData = outputBuffers[encoderStatus];
                  
                  // Drop codec config data
                  if ((this.bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                      this.bufferInfo.size = 0;
                  }

                  // Output produced before both tracks are registered is not sent, only released
                  // below, so audio encoded before the muxer starts is lost.
                  if (this.bufferInfo.size != 0 && muxerThread.areAllTracksAdded()) {
                      // The timestamp is replaced by the clock at drain time rather than the one
                      // passed with the input, and is never earlier than the last sample sent.
                      this.bufferInfo.presentationTimeUs = this.nextPresentationTime();

                      Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("")+this.bufferInfo.size);

                      muxerThread.enqueueSample(new MediaMuxerThread.EncodedSample(
                    		  1, encodedData, bufferInfo));
                      this.lastPresentationTimeUs = this.bufferInfo.presentationTimeUs;
                  }

                  // Every dequeued output buffer goes back to the codec, whether its data was
                  // enqueued, dropped or was codec config.
                  this.codec.releaseOutputBuffer(encoderStatus, false);
              }
          } while (encoderStatus >= 0);
    }  
   
   
    private void configureFormat() {
        // Target of 64000 bits per second; the format below is 16000 Hz with one channel, matching
        // the AudioRecord settings.
        int bitRate = 64000;
     	
    	MediaCodecInfo encoderInfo = findEncoder( XorStrings.decrypt(""));
         // If no encoder supports the type, format is left null and the method returns early.
         if (encoderInfo==null){
         	Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
         	return;
         }
         Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("")+encoderInfo.getName());
         this.format = MediaFormat.createAudioFormat( XorStrings.decrypt(""),
        		 16000, 1);
    
        this.format.setInteger(XorStrings.decrypt(""), bitRate);
        this.format.setInteger(XorStrings.decrypt(""), 1);
        this.format.setInteger(XorStrings.decrypt(""), 16000);

        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt("")+this.format);
    }

    private void startEncoder() throws IOException {
        // A no-op while a codec exists; releaseRecorder nulls codec so the next start creates a
        // fresh one.
        if (this.codec != null) {
            return;
        }

        this.codec = MediaCodec.createEncoderByType( XorStrings.decrypt(""));
        this.codec.configure(this.format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        this.codec.start();

        Logger.info(XorStrings.decrypt(""), XorStrings.decrypt(""));
        
        // encoderReady is set even when no AudioRecord could be built; run checks audioRecord for
        // null and skips reading in that case.
        createAudioRecord();
        encoderReady = true;
    }

    /**
     * Tears down the recorder first, then the codec, and clears encoderReady so the run loop stays
     * in its rebuild branch.
     */
    private void releaseRecorder() {
        if (null != audioRecord) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
            try {
				Thread.sleep(100);
			} catch (InterruptedException e) {}
        }
        if (null != codec) {
            codec.stop();
            codec.release();
            codec = null;
        }
        encoderReady = false;
    }      
    
    private void createAudioRecord(){
        if (null != audioRecord) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        
		int bufferSize = 25600;
    	
        // Raises the priority of the calling thread, which is this encoder thread when reached
        // from run.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		try {              
        	int minBufferSize = AudioRecord.getMinBufferSize(16000, 
        			AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (bufferSize < minBufferSize){
              // Only grows the 25600-byte default: a minimum of 30000 gives ((30000 / 1024) + 1) *
              // 1024 * 2 = 30 * 2048 = 61440 bytes.
              bufferSize = ((minBufferSize / 1024)+1)*1024*2;
            }          
			audioRecord = null;
			// Tries each source in order and keeps the first recorder that reaches
			// STATE_INITIALIZED; a constructor exception or a failed state moves on to the next.
			for(int sourceType:AUDIO_SOURCES){
				try {
					audioRecord = new AudioRecord(
							sourceType, // source
							16000,
							AudioFormat.CHANNEL_IN_MONO, 
							AudioFormat.ENCODING_PCM_16BIT,
							bufferSize); 
					if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED){
						audioRecord = null;
					}
				} catch (Exception e) {
					audioRecord = null;
				}
				if (audioRecord != null) break;
			}
			      
		} catch (Exception e1) {
			Logger.errorWithThrowable(XorStrings.decrypt(""), XorStrings.decrypt(""), e1);
		}
		
		// Recording starts only if some source produced an initialized recorder; otherwise
		// audioRecord stays null.
		if(null != audioRecord)audioRecord.startRecording();
    }
    
	/**
	 * Microseconds from System.nanoTime, clamped to lastPresentationTimeUs: with last = 5000 and
	 * now = 4000, now becomes 4000 + (5000 - 4000) = 5000.
	 */
	private long nextPresentationTime() {
	        long now = System.nanoTime() / 1000;
	        if (now < this.lastPresentationTimeUs) {
	            now += (this.lastPresentationTimeUs - now);
	        }
	        return now;
	}
	
	/**
	 * Synchronizes on this, not lock, and notifies no one; the run loop sees encoderReady false on
	 * its next pass, releases codec and recorder, then waits until setRecording(true).
	 */
	public synchronized void resetState(){
		this.encoderReady = false;
		this.recording = false;
	}
	
    public void setRecording(boolean rec) {
        synchronized (lock) {
            this.recording = rec;
            lock.notifyAll();
        }
    }
    
    public void requestStop() {
        synchronized (lock) {
            this.stopRequested = true;
            lock.notifyAll();
        }
    }
    
    @Override
    public void run() {
       // Up to 1024 bytes, that is 512 mono 16-bit samples, are read per pass into one reused
       // direct buffer.
       final int readAudioBufferLen = 1024;
   	   ByteBuffer buffer = ByteBuffer.allocateDirect(readAudioBufferLen); 
       
        while (!this.stopRequested) {
        	if(encoderReady==false){
        		releaseRecorder();
        		
        		Logger.debug(XorStrings.decrypt(""), Thread.currentThread().getId() + XorStrings.decrypt("") + this.recording);
        		if(!recording){
		        	synchronized (lock) {
		                try {
		                	Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
		                    // stopRequested is rechecked while holding lock, and requestStop sets
		                    // it under the same lock, so a stop issued before this wait is not
		                    // missed.
		                    if (!stopRequested) lock.wait();
		                } catch (InterruptedException ignore) {}
		            }
		        }	
        		if(recording) {
					try {
						Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
						startEncoder();
					} catch (IOException e) {
						e.printStackTrace();
						encoderReady = false;
						// A failed start leaves encoderReady false, so after a 100 ms pause the
						// loop releases and tries again while recording stays true.
						try {Thread.sleep(100);} catch (InterruptedException ignore) {}
					}
        		}
        		continue;
        	}
        	
        	if(audioRecord != null) {
        		buffer.clear();
	         	int bytesRead = audioRecord.read(buffer, readAudioBufferLen);
	         	if(bytesRead > 0) {
	         		// AudioRecord.read does not move the buffer position, so setting the position
	         		// and then flipping makes the limit bytesRead for the put in feedEncoder.
	         		buffer.position(bytesRead);
		            buffer.flip();
	         		try {
	         			feedEncoder(buffer, bytesRead, nextPresentationTime());
	         		} catch(Exception e ) {
	         			// Codec exceptions are logged and the loop carries on with the next read.
	         			Logger.error(XorStrings.decrypt(""), XorStrings.decrypt(""));
	         			e.printStackTrace();
	         		}
	         	}
        	} 
        }
        // Reached after requestStop; codec and recorder are released on this thread before it
        // ends.
        releaseRecorder();
        Logger.debug(XorStrings.decrypt(""), XorStrings.decrypt(""));
    }
}
