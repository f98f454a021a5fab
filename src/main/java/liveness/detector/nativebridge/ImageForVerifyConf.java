/*
 * Java handle to a native image-verification configuration that the constructor allocates and this
 * object owns. The native object is freed once, by delete or by finalization, after which the
 * pointer is 0.
 */
package liveness.detector.nativebridge;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

public class ImageForVerifyConf {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public ImageForVerifyConf(int imgWidth, int imgHeight, int targetWidth, int targetHeight, float minFaceSize, float margin, int preRotationDegree, int jpegQuality, boolean mirror) {
        long cPtr = liveness_session_manager_android_wrapperJNI.new_ImageForVerifyConf__SWIG_0(imgWidth, imgHeight, targetWidth, targetHeight, minFaceSize, margin, preRotationDegree, jpegQuality, mirror);
        this.swigCMemOwn = true;
        this.swigCPtr = cPtr;
    }

    /**
     * Gives the raw pointer for passing this object to native calls, with null mapped to 0.
     */
    public static long getCPtr(ImageForVerifyConf obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public int getPreRotationDegree() {
        return liveness_session_manager_android_wrapperJNI.ImageForVerifyConf_preRotationDegree_get(this.swigCPtr, this);
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Clearing the ownership flag before the native free, under the object lock, keeps a later
     * delete or the finalizer from freeing it a second time.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                liveness_session_manager_android_wrapperJNI.delete_ImageForVerifyConf(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }
}
