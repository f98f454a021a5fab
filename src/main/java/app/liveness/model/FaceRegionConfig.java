/*
 * Validates and holds face region settings: minSize must lie in (0, 1], margin in [0, 1), and
 * rotation must be 0, 90, 180 or 270, or the constructor throws IllegalArgumentException.
 */
package app.liveness.model;

import app.promo.XorStrings;
import app.util3.Logger;

public class FaceRegionConfig {
    public boolean mirror;
    public float minSize;
    public float margin;
    public int rotation;

    public FaceRegionConfig(boolean mirror, float minSize, float margin, int rotation)
            throws IllegalArgumentException {
        if (minSize <= 0.0f || minSize > 1.0f) {
            throw new IllegalArgumentException(XorStrings.decode(""));
        }
        if (margin < 0.0f || margin >= 1.0f) {
            throw new IllegalArgumentException(XorStrings.decode(""));
        }
        if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
            throw new IllegalArgumentException(XorStrings.decode(""));
        }
        // A margin wider than the free border only logs a warning: minSize 0.9 and margin 0.3 give
        // 0.05 against 0.15, yet the object is still built.
        float halfUnused = (1.0f - minSize) / 2.0f;
        float halfMargin = margin / 2.0f;
        if (halfUnused < halfMargin) {
            Logger.warn(XorStrings.decode(""), XorStrings.decode(""));
        }
        this.mirror = mirror;
        this.minSize = minSize;
        this.margin = margin;
        this.rotation = rotation;
    }
}
