package app.detect.hint;

import android.animation.Animator;

/**
 * When the mouth-close picture has faded in, the mouth-open picture takes its place.
 */
public class MouthOpenListener implements Animator.AnimatorListener {

    public final DetectHintView owner;

    public MouthOpenListener(DetectHintView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        if (null != DetectHintView.getDetectedLayout(owner) && null != DetectHintView.getHintExtraImage(owner)) {
            DetectHintView.getDetectedLayout(owner).removeView(DetectHintView.getHintIcon(owner));
            DetectHintView.getDetectedLayout(owner).addView(DetectHintView.getHintExtraImage(owner));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
