/*
 * Click handler that prepares a face capture. It copies the guide view's current edges and the
 * camera preview size into the fragment, then builds a crop rectangle centred on the face frame.
 * Only after that does it ask the camera manager to capture. All of this state lives in the
 * fragment and is reached through its static accessors.
 */
package app.capture;

import android.graphics.Point;
import android.view.View;

import app.promo.XorStrings;
import app.util3.Logger;

import com.cytalin.libimagecapture.CaptureImageFragment;

public class CaptureClickListener implements View.OnClickListener {

	public final CaptureImageFragment fragment;

	public CaptureClickListener(CaptureImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Logger.info(CaptureImageFragment.TAG,
				XorStrings.decrypt(""));

		// Guide edges are sampled at click time, relative to the guide view's parent, as
		// View.getLeft/getTop/getRight/getBottom report them.
		CaptureImageFragment.setGuideBottom(fragment, CaptureImageFragment.getGuideView(fragment)
				.getBottom());
		CaptureImageFragment.setGuideLeft(fragment, CaptureImageFragment.getGuideView(fragment)
				.getLeft());
		CaptureImageFragment.setGuideRight(fragment, CaptureImageFragment.getGuideView(fragment)
				.getRight());
		CaptureImageFragment.setGuideTop(fragment, CaptureImageFragment.getGuideView(fragment)
				.getTop());

		Point previewSize = CaptureImageFragment.getCameraManager(fragment)
				.getPreviewSize();

		CaptureImageFragment.setPreviewWidth(fragment, previewSize.x);
		CaptureImageFragment.setPreviewHeight(fragment, previewSize.y);

		// The centre comes from the face frame view, but the size comes from the stored face-frame
		// width and height. For example, left 100, right 300 and width 181 give centre 200 and
		// crop 110..290, because 181/2 truncates to 90.
		int centerX = (CaptureImageFragment.getFaceFrame(fragment).getLeft() + CaptureImageFragment
				.getFaceFrame(fragment).getRight()) / 2;
		int centerY = (CaptureImageFragment.getFaceFrame(fragment).getTop() + CaptureImageFragment
				.getFaceFrame(fragment).getBottom()) / 2;

		CaptureImageFragment.setCropLeft(fragment, centerX
				- CaptureImageFragment.getFaceFrameWidth(fragment) / 2);
		CaptureImageFragment.setCropRight(fragment, centerX
				+ CaptureImageFragment.getFaceFrameWidth(fragment) / 2);

		CaptureImageFragment.setCropTop(fragment, centerY
				- CaptureImageFragment.getFaceFrameHeight(fragment) / 2);

		CaptureImageFragment.setCropBottom(fragment, centerY
				+ CaptureImageFragment.getFaceFrameHeight(fragment) / 2);

		// Runs last, so the fragment already holds this click's guide, preview and crop values
		// when capture is requested.
		CaptureImageFragment.getCameraManager(fragment).captureWithCallBack(false);

	}

}
