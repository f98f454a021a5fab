/*
 * Java handle to a native captured frame, reached only through the JNI wrapper class with the
 * stored pointer. When it owns the memory, delete or finalization frees the native frame once and
 * zeroes the pointer. Frames obtained from ImageVector.get are created non-owning.
 */
package liveness.detector.nativebridge;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

public class FacialActionCapturedFrame {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public FacialActionCapturedFrame(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                liveness_session_manager_android_wrapperJNI.delete_FacialActionCapturedFrame(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public int getWidth() {
        return liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_width_get(this.swigCPtr, this);
    }

    public int getHeight() {
        return liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_height_get(this.swigCPtr, this);
    }

    /**
     * Returns the frame's pixels as an int array, the form BitmapUtils.pixelsToJpeg takes together
     * with getWidth and getHeight.
     */
    public int[] getImage() {
        return liveness_session_manager_android_wrapperJNI.FacialActionCapturedFrame_getImage(this.swigCPtr, this);
    }

    @Override
    public void finalize() {
        delete();
    }
}
