/*
 * Finds the views of the hint layout in the given Activity by id and animates them to show
 * detection hints. showHint plays a 250 ms hide step: the text fades from 1 to 0 and the borders
 * move out to 100 and -100. A HintShowListener then sets the new text and plays the same step in
 * reverse. playHintAnimation pulses the borders and the start frame out and back over 1000 ms. The
 * static getters give the listeners access to the fields, and the constructor leaves the hint
 * images and hintIcon null.
 */
package app.detect.hint;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.percent.PercentRelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.promo.XorStrings;

import cn.veltatix.plane.org.R;

public class DetectHintView {
    public ImageView leftBorder, rightBorder;
    public PercentRelativeLayout detectedLayout;
    public ImageView topHintImage, bottomHintImage, leftHintImage, rightHintImage, hintExtraImage;
    public ImageView hintIcon;
    public TextView hintText;
    public ImageView startFrame;
    public Activity activity;

    private static final String TAG = DetectHintView.class.getSimpleName();

    /**
     * The id lookups return null if the Activity's content view does not hold these ids yet, so
     * this must run after the layout is set.
     */
    public DetectHintView(Activity activity) {
        this.activity = activity;
        leftBorder = (ImageView) this.activity.findViewById(R.id.cytalin_detected_hint_left_border);
        rightBorder = (ImageView) this.activity.findViewById(R.id.cytalin_detected_hint_right_border);
        hintText = (TextView) this.activity.findViewById(R.id.cytalin_detected_hint_text);
        startFrame = (ImageView) this.activity.findViewById(R.id.cytalin_start_frame);
        detectedLayout = (PercentRelativeLayout) this.activity.findViewById(R.id.cytalin_detected_layout);
    }

    public static TextView getHintText(DetectHintView view) {
        return view.hintText;
    }

    public static ImageView getLeftBorder(DetectHintView view) {
        return view.leftBorder;
    }

    public static ImageView getRightBorder(DetectHintView view) {
        return view.rightBorder;
    }

    public static ImageView getHintExtraImage(DetectHintView view) {
        return view.hintExtraImage;
    }

    public static PercentRelativeLayout getDetectedLayout(DetectHintView view) {
        return view.detectedLayout;
    }

    public static ImageView getHintIcon(DetectHintView view) {
        return view.hintIcon;
    }

    /**
     * The left border swings 0 to -25 and back while the right border mirrors it with +25, so they
     * move apart and return together. Two animators drive startFrame from 1 to 1.2 and back, each
     * on the property named by its own decoded string.
     */
    public void playHintAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator leftAnim = ObjectAnimator.ofFloat(leftBorder, XorStrings.decode(""), 0.0f, -25.0f, 0.0f);
        ObjectAnimator rightAnim = ObjectAnimator.ofFloat(rightBorder, XorStrings.decode(""), 0.0f, 25.0f, 0.0f);
        ObjectAnimator frameAnim = ObjectAnimator.ofFloat(startFrame, XorStrings.decode(""), 1.0f, 1.2f, 1.0f);
        ObjectAnimator frameAnim2 = ObjectAnimator.ofFloat(startFrame, XorStrings.decode(""), 1.0f, 1.2f, 1.0f);
        // Setting the duration on the set applies 1000 ms to each child animator.
        animatorSet.setDuration(1000);
        animatorSet.playTogether(leftAnim, rightAnim, frameAnim, frameAnim2);
        animatorSet.start();
    }

    /**
     * The new text is not applied here; it is handed to HintShowListener, so the old text fades
     * out before being replaced.
     */
    public void showHint(String hint) {

        AnimatorSet animatorSet = new AnimatorSet();
        // Hide the current hint and move the borders out; the new hint is shown when this ends.
        animatorSet.playTogether(

                ObjectAnimator.ofFloat(hintText, XorStrings.decode(""), 1, 0),
                ObjectAnimator.ofFloat(leftBorder, XorStrings.decode(""), 0, 100),
                ObjectAnimator.ofFloat(rightBorder, XorStrings.decode(""), 0, -100)
        );
        animatorSet.setDuration(250);
        animatorSet.start();
        // The listener's onAnimationEnd runs once the 250 ms hide step finishes, and that is what
        // starts the reveal step.
        animatorSet.addListener(new HintShowListener(this, hint));
    }
}
