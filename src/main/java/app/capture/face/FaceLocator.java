/*
 * Runs Android's FaceDetector on a bitmap and turns each detected face into a FaceRegion, with a
 * box built from the eye midpoint and the eye distance. Detection is capped at one face, and each
 * step and each face is logged.
 */
package app.capture.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import app.promo.XorStrings;
import app.util.log.LogUtils;
import app.util3.Logger;

import java.util.ArrayList;
import java.util.List;

public class FaceLocator {

	public static final String tag = "";

	public static List<FaceRegion> detectFaces(Bitmap img) {
		List<FaceRegion> result = new ArrayList<>();
		// An array of length 1 caps the detector at one face, so the loop below runs at most once.
		FaceDetector.Face[] detectedFaces = new FaceDetector.Face[1];
		Logger.info(tag, XorStrings.decrypt("") + img.getWidth() + XorStrings.decrypt("") + img.getHeight() + XorStrings.decrypt("") + 1);
		FaceDetector faceDetector = new FaceDetector(img.getWidth(), img.getHeight(), detectedFaces.length);
		Logger.info(tag, XorStrings.decrypt(""));
		int faceDetected = faceDetector.findFaces(img, detectedFaces);
		Logger.info(tag, XorStrings.decrypt("") + faceDetected + XorStrings.decrypt(""));
		for (int i = 0; i < faceDetected; i++) {
			FaceDetector.Face face = detectedFaces[i];
			PointF midPoint = new PointF();
			face.getMidPoint(midPoint);
			float eye_dist = face.eyesDistance();
			// The square's side is 2.5 times the eye distance. Midpoint (100,100) with eye
			// distance 40 gives left 50, top 70, right 150, bottom 170, which includes the
			// 20-pixel downward shift.
			FaceRegion faceRegion = new FaceRegion();
			// box around the eye midpoint, shifted down by half the eye distance
			faceRegion.bounds = new Rect((int) (midPoint.x - eye_dist * 1.25f), (int) (midPoint.y - eye_dist * 1.25f + eye_dist * 0.5), (int) (midPoint.x + eye_dist * 1.25f), (int) (midPoint.y + eye_dist * 1.25f + eye_dist * 0.5));
			StringBuilder builder = new StringBuilder();
			LogUtils.appendIntAndLocalized("", builder, i, "");
			LogUtils.appendIntLocalized(builder, faceRegion.bounds.left, "");
			LogUtils.appendIntLocalized(builder, faceRegion.bounds.top, "");
			// Confidence above 0.4 is only logged; every detected face is added whatever its
			// confidence.
			Logger.debug(tag, builder.append(faceRegion.bounds.width()).append(XorStrings.decrypt("")).append(faceRegion.bounds.height())
					.append(XorStrings.decrypt("")).append(face.confidence()).append(XorStrings.decrypt("")).append(face.confidence() > 0.4F)
					.append(XorStrings.decrypt("")).toString());
			result.add(faceRegion);
		}
		return result;
	}
}
