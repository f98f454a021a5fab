/*
 * Runnable that stops the fragment's camera preview and then handles one preview frame together
 * with the face regions found in it.
 */
package app.capture;

import app.capture.face.FaceRegion;

import com.cytalin.libimagecapture.CaptureImageFragment;

import java.util.List;

public class FrameProcessTask implements Runnable {

	public final CaptureImageFragment fragment;
	public final byte[] frameData;
	public final boolean hasFrame;
	public final List regions;

	public FrameProcessTask(CaptureImageFragment fragment, byte[] previewData, boolean hasFrame, List regions) {
		this.fragment = fragment;
		this.frameData = previewData;
		this.hasFrame = hasFrame;
		this.regions = regions;
	}

	@Override
	public void run() {
		CaptureImageFragment.stopPreview(fragment);
		byte[] data = frameData;
		// When hasFrame is true, regions must be non-empty and its first element must be a
		// FaceRegion, because it is cast.
		if (hasFrame) {
			FaceRegion faceRegion = (FaceRegion) regions.get(0);
		}
		// always ends with a NullPointerException
		throw null;
	}
}
