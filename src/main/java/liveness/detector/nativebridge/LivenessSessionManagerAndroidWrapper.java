/*
 * Java handle to a native liveness session manager that the constructor creates and this object
 * owns. Every method forwards to the JNI wrapper class with the stored pointer and this object,
 * and returns the native result unchanged. The image-list getters hand back ImageVector objects
 * that own their native lists, which are freed on their own delete or finalization. delete or
 * finalization frees the manager once.
 */
package liveness.detector.nativebridge;

import com.cytalin.face.livenessdetectorsdk.nativecode.session_manager.liveness_session_manager_android_wrapperJNI;

public class LivenessSessionManagerAndroidWrapper {
    public transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public LivenessSessionManagerAndroidWrapper() {
        long cPtr = liveness_session_manager_android_wrapperJNI.new_LivenessSessionManagerAndroidWrapper();
        this.swigCMemOwn = true;
        this.swigCPtr = cPtr;
    }

    /**
     * Ownership is cleared before the native free, so a second delete, or the finalizer after an
     * explicit delete, does nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                liveness_session_manager_android_wrapperJNI.delete_LivenessSessionManagerAndroidWrapper(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public ImageVector getInActionImageList() {
        return new ImageVector(liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_GetInActionImageList(this.swigCPtr, this), true);
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Passes raw bytes with sequence, timestamp and naming strings to native code; the int result
     * comes straight from it.
     */
    public int saveRaw(byte[] data, int sequence, long timestamp, String tag, String index, String extension) {
        return liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_SaveRaw(this.swigCPtr, this, data, sequence, timestamp, tag, index, extension);
    }

    public int saveBytes(byte[] data, String dir, String fileName) {
        return liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_SaveBytes(this.swigCPtr, this, data, dir, fileName);
    }

    public ImageVector getFanpaiClsImageList(int version) {
        return new ImageVector(liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_GetFanpaiClsImageList(this.swigCPtr, this, version), true);
    }

    public String getVerificationPackage(String sessionToken, String nonce, String inActionJson, String fanpaiJson, int format) {
        return liveness_session_manager_android_wrapperJNI.LivenessSessionManagerAndroidWrapper_GetVerificationPackage(this.swigCPtr, this, sessionToken, nonce, inActionJson, fanpaiJson, format);
    }
}
