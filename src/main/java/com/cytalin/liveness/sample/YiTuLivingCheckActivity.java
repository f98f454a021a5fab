/*
 * Handles the liveness detection callbacks of LivenessDetectionMainActivity: verification starts
 * as soon as initialization succeeds, and each outcome is handed to a task object that runs on the
 * UI thread with this activity. Result Intents carry a single string description, and
 * resultIntentFor exposes that builder statically.
 */
package com.cytalin.liveness.sample;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.veltatix.plane.org.R;

import app.liveness.CancelResultTask;
import app.liveness.DetectFailTask;
import app.liveness.LivenessResultTask;
import app.liveness.LivenessSuccessTask;
import app.liveness.model.Base64Holder;
import app.liveness.model.CornerPoints;
import app.promo.XorStrings;

import com.cytalin.liveness.sample.liveness.view_controller.LivenessDetectionMainActivity;

import java.util.ArrayList;

/**
 * 活体检测Activity, 在继承活体检测控制界面后,该类的代码会更自由 (用户可以执行任何界面操作),
 * 不同的开发者可以重写以下功能.
 */
public class YiTuLivingCheckActivity extends LivenessDetectionMainActivity {

    // <editor-fold defaultstate="collapsed" desc="Log Initialize">
    public static final String TAG = XorStrings.decrypt("");
    // </editor-fold>

    /**************************************************************************
     * * Life Cycle Override
     **************************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, XorStrings.decrypt(""));
    }

    /**************************************************************************
     * * Initialization callback Override
     **************************************************************************/
    @Override
    public void onInitializeSucc() {
        // Verification begins straight from the success callback, with no further user step.
        super.startVerification();
        Log.d(TAG, XorStrings.decrypt(""));
    }

    @Override
    public void onInitializeFail(Throwable e) {
        Log.e(TAG, XorStrings.decrypt(""), e);
        // Initialization failure ends the activity with RESULT_CANCELED and the localized failure
        // text as the description.
        setResult(RESULT_CANCELED, buildResultIntent(getString(R.string.initialize_fail)));
        finish();
    }

    @Override
    public void onFrameDetected(int action, int lastActionResult, int state,
                                int leftTime, CornerPoints validRect,
                                ArrayList<Integer> keypoints) {
        super.onFrameDetected(action, lastActionResult, state,
                leftTime, validRect, keypoints);
        // leftTime is in milliseconds and integer division truncates, so 999 gives 0. Every frame
        // reported with under one second left posts a DetectFailTask.
        int irectime = leftTime / 1000;
        if (irectime <= 0) {
            runOnUiThread(new DetectFailTask(this));
        }
    }

    /**
     * 活体检测成功后在界面线程上处理结果
     */
    @Override
    public void onLivenessSuccess(Base64Holder b64, CornerPoints  validRect) {
        super.onLivenessSuccess(b64,validRect);
        // This overload receives the image, calls super first, and posts a LivenessResultTask.
        runOnUiThread(new LivenessResultTask(this, b64));
    }

    /* 构造返回结果的Intent */
    public static Intent resultIntentFor(YiTuLivingCheckActivity ctxt, String desc) {
        // Lets code that holds only an activity reference build the same result Intent.
        return ctxt.buildResultIntent(desc);
    }

    @Override
    public void onLivenessSuccess(CornerPoints validRect) {

        // This overload does not call super; it fetches the image itself and posts a
        // LivenessSuccessTask.
        Base64Holder b64 = getLivenessImage();
        runOnUiThread(new LivenessSuccessTask(this, b64));
    }

    @Override
    public void onLivenessFail(int errorCode, Base64Holder livenessFailImage) {
        // The error code and failure image are not used; only a CancelResultTask is posted.
        runOnUiThread(new CancelResultTask(this));
    }

    public final Intent buildResultIntent(String desc) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The description is the only extra, stored under one fixed key.
        bundle.putString(XorStrings.decrypt(""), desc);
        intent.putExtras(bundle);
        return intent;
    }
}
