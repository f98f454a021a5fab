package liveness.detector.nativebridge;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

public class ImageForVerifyConf {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public ImageForVerifyConf(int left, int top, int right, int bottom, float width, float height, int preRotationDegree, int roi, boolean grayscale) {
        long cPtr = liveness_session_manager_android_wrapperJNI.new_ImageForVerifyConf__SWIG_0(left, top, right, bottom, width, height, preRotationDegree, roi, grayscale);
        this.swigCMemOwn = true;
        this.swigCPtr = cPtr;
    }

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
