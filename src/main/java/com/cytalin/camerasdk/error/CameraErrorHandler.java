/*
 * Logs every camera error code the framework reports and reacts only to a camera server death.
 * With throwOnError set it throws a RuntimeException on the reporting thread; otherwise it builds
 * and shows an alert dialog on the given activity. Other codes are logged and ignored.
 */
package com.cytalin.camerasdk.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.promo.XorStrings;
import app.util3.Logger;

public class CameraErrorHandler implements android.hardware.Camera.ErrorCallback {
    public static final String TAG = "";
    public Activity activity;
    public boolean throwOnError;

    public CameraErrorHandler(Activity activity, boolean throwOnError) {
        this.activity = activity;
        this.throwOnError = throwOnError;
    }
  
    @Override
    public void onError(int error, android.hardware.Camera camera) {
        Logger.error(TAG, XorStrings.decrypt("") + error);
        if (error == android.hardware.Camera.CAMERA_ERROR_SERVER_DIED) {
            if (throwOnError) {
                throw new RuntimeException(XorStrings.decrypt(""));
            }
            // The dialog has a single neutral button whose listener only dismisses it, so the
            // handler takes no further action on the camera after the failure.
            AlertDialog erroDialog = new AlertDialog.Builder(activity).create();
            erroDialog.setTitle(XorStrings.decrypt(""));
            erroDialog.setMessage(XorStrings.decrypt(""));
            erroDialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                XorStrings.decrypt(""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
            );
            erroDialog.show();
        }
    }
}
