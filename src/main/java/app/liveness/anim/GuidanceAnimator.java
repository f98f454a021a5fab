/*
 * Plays a spoken prompt and a guidance animation for the current detection step, then reschedules
 * itself every 2500 ms on the activity's shared static handler. Each run reads the sound player,
 * hint view, detect type and detected frame pairs through static accessors on the activity. It
 * detaches the hint images left by the previous run, builds fresh ImageViews placed by percent
 * layout rules, and starts an AnimatorSet chosen by detect type (3, 1 or 53). Any other type gets
 * the prompt, the detach step and the repost, but no images.
 */
package app.liveness.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.percent.PercentLayoutHelper;
import android.support.percent.PercentRelativeLayout;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.detect.hint.DetectHintView;
import app.detect.hint.HintClearListener;
import app.detect.hint.MouthOpenListener;
import app.liveness.model.MessageTable;
import app.promo.XorStrings;
import app.util.log.LogUtils;

import cn.veltatix.plane.org.R;
import com.cytalin.liveness.sample.liveness.view_controller.LivenessDetectionMainActivity;

import java.util.ArrayList;

public class GuidanceAnimator implements Runnable {

    /**
     * Source of every piece of state this task reads; the task keeps this reference for as long as
     * it stays posted on the handler.
     */
    public final LivenessDetectionMainActivity activity;

    public GuidanceAnimator(LivenessDetectionMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // When either the sound player or the hint view is null, run returns before the
        // postDelayed at the end, so the 2500 ms loop stops until something posts the task again.
        if (LivenessDetectionMainActivity.getSoundPlayer(this.activity) == null
                || LivenessDetectionMainActivity.getHintView(this.activity) == null) {

            return;
        }

        // The prompt is chosen by MessageTable from the detect type and played before any view
        // work, so it plays even for types with no animation case.
        LivenessDetectionMainActivity.getSoundPlayer(this.activity).playResource(this.activity,
                MessageTable.getMessage(LivenessDetectionMainActivity.getDetectType(this.activity)));

        // detectedFrames holds (x, y) pairs that are used below as fractions of the layout; type 3
        // reads indexes 0 and 1 and types 1 and 53 read index 0, so a shorter list throws
        // IndexOutOfBoundsException.
        final int detectType = LivenessDetectionMainActivity.getDetectType(this.activity);
        ArrayList<Pair<Double, Double>> detectedFrames = LivenessDetectionMainActivity.getDetectedFrames(this.activity);

        DetectHintView hintView = LivenessDetectionMainActivity.getHintView(this.activity);
        ImageView.ScaleType scaleType;
        //1, init layout and icons
        hintView.detectedLayout.removeView(hintView.hintIcon);
        // Every hint image field is detached whatever the detect type, so images added by any case
        // on the previous run are gone before new ones are built; detaching a view that is not a
        // child of the layout has no effect.
        hintView.detectedLayout.removeView(hintView.hintExtraImage);
        hintView.detectedLayout.removeView(hintView.leftHintImage);
        hintView.detectedLayout.removeView(hintView.rightHintImage);
        hintView.detectedLayout.removeView(hintView.topHintImage);
        hintView.detectedLayout.removeView(hintView.bottomHintImage);

        // Each case builds its own images, places them, adds them to the detected layout and
        // starts its own AnimatorSet; the repost after the switch is shared by all cases.
        switch (detectType) {
            case 3:
                // set eyes' position
                final double xLeft = detectedFrames.get(0).first;
                final double yLeft = detectedFrames.get(0).second;
                final double xRight = detectedFrames.get(1).first;
                final double yRight = detectedFrames.get(1).second;
                // The detected layout is looked up once and cached on the hint view, so later runs
                // and the other cases reuse it.
                if (hintView.detectedLayout == null) {
                    hintView.detectedLayout = (PercentRelativeLayout) hintView.activity
                            .findViewById(R.id.cytalin_detected_layout);
                }
                // New ImageViews replace the fields on every run rather than being reused, which
                // is why the detach step above must come first.
                hintView.leftHintImage = new ImageView(hintView.activity);
                hintView.rightHintImage = new ImageView(hintView.activity);
                hintView.leftHintImage.setImageResource(R.mipmap.cytalin_detect_eye_location);
                hintView.rightHintImage.setImageResource(R.mipmap.cytalin_detect_eye_location);

                scaleType = ImageView.ScaleType.FIT_XY;
                hintView.leftHintImage.setScaleType(scaleType);
                hintView.rightHintImage.setScaleType(scaleType);

                PercentRelativeLayout.LayoutParams layoutParams = new PercentRelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
                PercentLayoutHelper.PercentLayoutInfo info = layoutParams.getPercentLayoutInfo();
                info.widthPercent = 0.15f;
                info.heightPercent = 0.1f;
                // Each marker is 15% of the layout wide and 10% tall. The left margin mirrors x
                // and moves left by 0.1, and the top margin moves up by 0.05, so a frame at (0.4,
                // 0.3) gives margins of 1 - 0.4 - 0.1 = 0.5 and 0.3 - 0.05 = 0.25.
                info.leftMarginPercent = 1 - (float) xLeft - 0.1f;
                info.topMarginPercent = (float) yLeft - 0.05f;
                hintView.leftHintImage.requestLayout();

                PercentRelativeLayout.LayoutParams layoutParamsRight = new PercentRelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                PercentLayoutHelper.PercentLayoutInfo infoRight = layoutParamsRight.getPercentLayoutInfo();
                infoRight.widthPercent = 0.15f;
                infoRight.heightPercent = 0.1f;
                // The second frame pair gets the same size and offsets, so (0.6, 0.3) gives a left
                // margin of 0.3 and a top margin of 0.25.
                infoRight.leftMarginPercent = 1 - (float) xRight - 0.1f;
                infoRight.topMarginPercent = (float) yRight - 0.05f;
                hintView.rightHintImage.requestLayout();


                // The percent values take effect once these params are set and the views are
                // attached to the percent layout below.
                hintView.leftHintImage.setLayoutParams(layoutParams);
                hintView.rightHintImage.setLayoutParams(layoutParamsRight);

                hintView.detectedLayout.addView(hintView.leftHintImage);
                hintView.detectedLayout.addView(hintView.rightHintImage);

                //2, play animation
                final AnimatorSet animatorSet = new AnimatorSet();
                // hintAnimatorSet plays three value stages one after another, clearAnimatorSet
                // fades both markers in and then out, and animatorSet runs the two side by side so
                // they share a single end event.
                final AnimatorSet hintAnimatorSet = new AnimatorSet();
                final AnimatorSet clearAnimatorSet = new AnimatorSet();


                // Every animator in a stage works on both markers in step, with the property names
                // coming from XorStrings.decrypt; stage one runs each value from 1.0 to 0.35.
                ObjectAnimator leftAnimatorX1 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 1.0f, 0.35f);
                ObjectAnimator leftAnimatorY1 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 1.0f, 0.35f);
                ObjectAnimator rightAnimatorX1 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 1.0f, 0.35f);
                ObjectAnimator rightAnimatorY1 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 1.0f, 0.35f);
                AnimatorSet firstAnimatorSet = LogUtils.createDurationSet(500L);
                firstAnimatorSet.playTogether(leftAnimatorX1, leftAnimatorY1, rightAnimatorX1, rightAnimatorY1);

                // Stage two starts at 0.35, where stage one stopped, and rises to 0.60, so the
                // change has no jump between stages.
                ObjectAnimator leftAnimatorX2 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 0.35f, 0.60f);
                ObjectAnimator leftAnimatorY2 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 0.35f, 0.60f);
                ObjectAnimator rightAnimatorX2 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 0.35f, 0.60f);
                ObjectAnimator rightAnimatorY2 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 0.35f, 0.60f);
                AnimatorSet secondAnimatorSet = LogUtils.createDurationSet(500L);
                secondAnimatorSet.playTogether(leftAnimatorX2, leftAnimatorY2, rightAnimatorX2, rightAnimatorY2);


                // Stage three falls from 0.60 to 0.30, again continuing from the previous end
                // value.
                ObjectAnimator leftAnimatorX3 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 0.60f, 0.3f);
                ObjectAnimator leftAnimatorY3 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 0.60f, 0.3f);
                ObjectAnimator rightAnimatorX3 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 0.60f, 0.30f);
                ObjectAnimator rightAnimatorY3 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 0.60f, 0.30f);
                AnimatorSet thirdAnimatorSet = LogUtils.createDurationSet(500L);
                thirdAnimatorSet.playTogether(leftAnimatorX3, leftAnimatorY3, rightAnimatorX3, rightAnimatorY3);


                // playSequentially starts each stage only after the one before it has ended.
                hintAnimatorSet.playSequentially(firstAnimatorSet, secondAnimatorSet, thirdAnimatorSet);

                // The fade-in runs both markers from 0 to 1 together.
                ObjectAnimator leftAlpha1 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 0.0f, 1.0f);
                ObjectAnimator rightAlpha1 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 0.0f, 1.0f);
                AnimatorSet leftAlpha1Set = LogUtils.createDurationSet(500L);
                leftAlpha1Set.playTogether(leftAlpha1, rightAlpha1);

                // The fade-out is the mirror of the fade-in, taking both markers from 1 back to 0.
                ObjectAnimator leftAlpha2 = ObjectAnimator.ofFloat(hintView.leftHintImage,
                        XorStrings.decrypt(""), 1.0f, 0.0f);
                ObjectAnimator rightAlpha2 = ObjectAnimator.ofFloat(hintView.rightHintImage,
                        XorStrings.decrypt(""), 1.0f, 0.0f);
                AnimatorSet rightAlpha2Set = LogUtils.createDurationSet(500L);
                rightAlpha2Set.playTogether(leftAlpha2, rightAlpha2);
                // The builder gives the fade-out two conditions, a 500 ms delay and the end of the
                // fade-in, so it begins only once both have finished.
                clearAnimatorSet.play(rightAlpha2Set).after(500L).after(leftAlpha1Set);


                animatorSet.playTogether(hintAnimatorSet, clearAnimatorSet);
                // HintClearListener is attached to the combined set, so it hears the end only
                // after both the size stages and the fades are done.
                animatorSet.addListener(new HintClearListener(hintView));
                animatorSet.start();

                break;
            case 1:
                // Only frame 0 is used here; its x is mirrored and moved left by 0.1 as in case 3,
                // but its y is used as the top margin with no shift.
                final double xHint = detectedFrames.get(0).first;
                final double yHint = detectedFrames.get(0).second;
                if (hintView.detectedLayout == null) {
                    hintView.detectedLayout = (PercentRelativeLayout) hintView.activity
                            .findViewById(R.id.cytalin_detected_layout);
                }
                hintView.hintIcon = new ImageView(hintView.activity);
                hintView.hintExtraImage = new ImageView(hintView.activity);
                hintView.hintIcon.setImageResource(R.mipmap.cytalin_mouth_close);
                hintView.hintExtraImage.setImageResource(R.mipmap.cytalin_mouth_open);

                scaleType = ImageView.ScaleType.FIT_XY;
                hintView.hintIcon.setScaleType(scaleType);
                hintView.hintExtraImage.setScaleType(scaleType);

                // The start frame's percent rect sizes the icon; the cast requires startFrame to
                // carry PercentRelativeLayout params, or it throws ClassCastException.
                PercentRelativeLayout.LayoutParams mouthFrameParams = (PercentRelativeLayout.LayoutParams)
                        hintView.startFrame.getLayoutParams();

                float mouthWidth = mouthFrameParams.getPercentLayoutInfo().widthPercent;
                float mouthHeight = mouthFrameParams.getPercentLayoutInfo().heightPercent;
                float mouthX = mouthFrameParams.getPercentLayoutInfo().leftMarginPercent;
                float mouthY = mouthFrameParams.getPercentLayoutInfo().topMarginPercent;

                PercentRelativeLayout.LayoutParams hintLayoutParams = new PercentRelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
                PercentLayoutHelper.PercentLayoutInfo hintInfo = hintLayoutParams.getPercentLayoutInfo();
                // The icon is a quarter of the start frame's width and an eighth of its height, so
                // a frame of 0.6 by 0.8 gives 0.15 by 0.1; a point at x = 0.5 gives a left margin
                // of 1 - 0.5 - 0.1 = 0.4.
                hintInfo.widthPercent = mouthWidth / 4;
                hintInfo.heightPercent = mouthHeight / 8;
                hintInfo.leftMarginPercent = 1 - (float) xHint - 0.1f;
                hintInfo.topMarginPercent = (float) yHint;
                hintView.hintIcon.requestLayout();
                hintView.hintExtraImage.requestLayout();

                // add layout to root layout
                hintView.hintIcon.setLayoutParams(hintLayoutParams);
                // Both images share one params object, so they cover the same rect.
                hintView.hintExtraImage.setLayoutParams(hintLayoutParams);

                // Only hintIcon is attached at this step, although animatorSet1 below also
                // animates hintExtraImage.
                hintView.detectedLayout.addView(hintView.hintIcon);

                //2, play animation
                final AnimatorSet aniSet = new AnimatorSet();

                // The icon comes in from 2.0 to 1.0 on two properties while a third runs from 0 to
                // 1, and MouthOpenListener is attached to this first set only.
                ObjectAnimator xAnimator = ObjectAnimator.ofFloat(hintView.hintIcon,
                        XorStrings.decrypt(""), 2.0f, 1.0f);
                ObjectAnimator yAnimator = ObjectAnimator.ofFloat(hintView.hintIcon,
                        XorStrings.decrypt(""), 2.0f, 1.0f);
                ObjectAnimator r1aAlphaAnimator = ObjectAnimator.ofFloat(hintView.hintIcon,
                        XorStrings.decrypt(""), 0.0f, 1.0f);
                AnimatorSet animatorSet4 = LogUtils.createDurationSet(500L);
                animatorSet4.playTogether(xAnimator, yAnimator, r1aAlphaAnimator);
                animatorSet4.addListener(new MouthOpenListener(hintView));


                // The second image runs the reverse, from 1.0 to 2.0 and from 1.0 down to 0.
                ObjectAnimator x2aAnimator = ObjectAnimator.ofFloat(hintView.hintExtraImage,
                        XorStrings.decrypt(""), 1.0f, 2.0f);
                ObjectAnimator y2aAnimator = ObjectAnimator.ofFloat(hintView.hintExtraImage,
                        XorStrings.decrypt(""), 1.0f, 2.0f);
                ObjectAnimator r2aAlphaAnimator = ObjectAnimator.ofFloat(hintView.hintExtraImage,
                        XorStrings.decrypt(""), 1.0f, 0.0f);

                AnimatorSet animatorSet1 = LogUtils.createDurationSet(500L);

                animatorSet1.playTogether(x2aAnimator, y2aAnimator, r2aAlphaAnimator);

                // before makes animatorSet1 start only after animatorSet4 has ended.
                aniSet.play(animatorSet4).before(animatorSet1);
                aniSet.start();

                break;
            case 53:
                Pair<Double, Double> pitchFrame = detectedFrames.get(0);
                if (hintView.detectedLayout == null) {
                    hintView.detectedLayout = (PercentRelativeLayout) hintView.activity
                            .findViewById(R.id.cytalin_detected_layout);
                }
                hintView.topHintImage = new ImageView(hintView.activity);
                hintView.bottomHintImage = new ImageView(hintView.activity);
                hintView.topHintImage.setImageResource(R.mipmap.cytalin_chin);
                hintView.bottomHintImage.setImageResource(R.mipmap.cytalin_chin_up);

                scaleType = ImageView.ScaleType.FIT_XY;
                hintView.topHintImage.setScaleType(scaleType);
                hintView.bottomHintImage.setScaleType(scaleType);

                // As in case 1, the cast needs startFrame to carry PercentRelativeLayout params;
                // in this case the start frame's rect and layout rules place both images.
                PercentRelativeLayout.LayoutParams frameParams = (PercentRelativeLayout.LayoutParams)
                        hintView.startFrame.getLayoutParams();

                float width = frameParams.getPercentLayoutInfo().widthPercent;
                float height = frameParams.getPercentLayoutInfo().heightPercent;
                float x = frameParams.getPercentLayoutInfo().leftMarginPercent;
                float y = frameParams.getPercentLayoutInfo().topMarginPercent;


                PercentRelativeLayout.LayoutParams topLayoutParams = new PercentRelativeLayout.LayoutParams(-1, -1);
                PercentLayoutHelper.PercentLayoutInfo topInfo = topLayoutParams.getPercentLayoutInfo();
                // The top image is three quarters of the start frame's width and half its height,
                // bottom-aligned with the start frame view and centred horizontally; a 0.6 by 0.8
                // frame gives 0.45 by 0.4.
                topInfo.widthPercent = width / 4 * 3;
                topInfo.heightPercent = height / 2;
                topLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.cytalin_start_frame);
                topLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                hintView.topHintImage.requestLayout();

                PercentRelativeLayout.LayoutParams bottomLayoutParams = new PercentRelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                PercentLayoutHelper.PercentLayoutInfo bottomInfo = bottomLayoutParams.getPercentLayoutInfo();
                // The bottom image is a seventh of the frame's width and a fifth of its height,
                // with a top margin at three quarters of the way down the frame: y = 0.1 and
                // height 0.8 give 0.1 + 0.6 = 0.7.
                bottomInfo.widthPercent = width / 7;
                bottomInfo.heightPercent = height / 5;
                bottomInfo.topMarginPercent = y + height / 4 * 3;
                bottomLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                hintView.bottomHintImage.requestLayout();

                hintView.topHintImage.setLayoutParams(topLayoutParams);
                hintView.bottomHintImage.setLayoutParams(bottomLayoutParams);
                hintView.detectedLayout.addView(hintView.topHintImage);
                hintView.detectedLayout.addView(hintView.bottomHintImage);

                //2, play animation
                final AnimatorSet pitchAnimatorSet = new AnimatorSet();

                // The top image shrinks from 1.5 to 1.0 on two properties while a third runs from
                // 0 to 1.
                ObjectAnimator topXAnimator = ObjectAnimator.ofFloat(hintView.topHintImage,
                        XorStrings.decrypt(""), 1.5f, 1.0f);
                ObjectAnimator topYAnimator = ObjectAnimator.ofFloat(hintView.topHintImage,
                        XorStrings.decrypt(""), 1.5f, 1.0f);
                ObjectAnimator topAlA = ObjectAnimator.ofFloat(hintView.topHintImage,
                        XorStrings.decrypt(""), 0.0f, 1.0f);
                AnimatorSet topAlASet = LogUtils.createDurationSet(500L);
                topAlASet.playTogether(topXAnimator, topYAnimator, topAlA);


                ObjectAnimator bottomXAnimator = ObjectAnimator.ofFloat(hintView.bottomHintImage,
                        XorStrings.decrypt(""), 0.0f, 1.0f);
                // With repeat count 3 and REVERSE mode the animator plays four 500 ms passes, 0 to
                // 1, 1 to 0, 0 to 1 and 1 to 0, so it finishes back at 0.
                bottomXAnimator.setDuration(500);
                bottomXAnimator.setRepeatCount(3); // over after 2.5 s, when this runs again
                bottomXAnimator.setRepeatMode(ValueAnimator.REVERSE);

                // The bottom image's animation starts only after the whole top set has ended.
                pitchAnimatorSet.play(topAlASet).before(bottomXAnimator);
                pitchAnimatorSet.start();
                break;
            default:
                break;
        }

        // The repost interval is fixed at 2500 ms whatever the animations take; the loop stops
        // only through the null check above or by removing this task from the handler.
        LivenessDetectionMainActivity.handler.postDelayed(this, 2500);
    }
}
