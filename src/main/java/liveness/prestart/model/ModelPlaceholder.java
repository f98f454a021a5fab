/*
 * Empty type with no members; PrestartDetector always passes null for it in
 * onPrestartFrameDetected.
 */
package liveness.prestart.model;

public class ModelPlaceholder {
}
