/*
 * Mutable face box plus score. The box starts as an empty Rect, and detectFaces leaves score at
 * 0.0.
 */
package app.capture.face;

import android.graphics.Rect;

import app.promo.XorStrings;

public class FaceRegion {

	public Rect bounds;
	public double score;

	public FaceRegion() {
		bounds = new Rect();
	}

	@Override
	public String toString() {
		return bounds.toString() + XorStrings.decrypt("") + score;

	}
}
