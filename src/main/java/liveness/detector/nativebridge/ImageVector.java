/*
 * Java handle to a native list of captured frames. size and get read it through the JNI wrapper
 * class, and an owning instance frees the list once on delete or finalization.
 */
package liveness.detector.nativebridge;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

public class ImageVector {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public ImageVector(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                liveness_session_manager_android_wrapperJNI.delete_imageVector(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public long size() {
        return liveness_session_manager_android_wrapperJNI.imageVector_size(this.swigCPtr, this);
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The returned frame is created non-owning, so deleting it never frees native memory; the list
     * keeps that responsibility.
     */
    public FacialActionCapturedFrame get(int index) {
        return new FacialActionCapturedFrame(liveness_session_manager_android_wrapperJNI.imageVector_get(this.swigCPtr, this, index), false);
    }
}
