/*
 * Holds the four corners of a quadrilateral, each as a pair of double coordinates.
 */
package app.liveness.model;

import android.util.Pair;

public class CornerPoints {
    public Pair<Double, Double> topLeft;
    public Pair<Double, Double> topRight;
    public Pair<Double, Double> bottomRight;
    public Pair<Double, Double> bottomLeft;
}
