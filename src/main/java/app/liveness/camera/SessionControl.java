/*
 * Drives a liveness session that also receives camera preview frames: stepping its state, setting
 * the face rectangle, reading state and result, and releasing it.
 */
package app.liveness.camera;

import com.cytalin.camerasdk.CameraManager;

import app.liveness.model.Base64Holder;

public interface SessionControl extends CameraManager.CameraPreviewDataCallback {
    public void advance();
    public Base64Holder getLivenessResult();
    public int getState();
    public void release();
    public boolean setRect(float left, float top, float right, float bottom);
    public void advanceWhenReady();
}
