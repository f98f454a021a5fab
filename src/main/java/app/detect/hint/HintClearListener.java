/*
 * When an animation ends, removes the owner's left and right hint images from detectedLayout and
 * clears those fields. The three other callbacks do nothing.
 */
package app.detect.hint;

import android.animation.Animator;

public class HintClearListener implements Animator.AnimatorListener {

    public final DetectHintView owner;

    public HintClearListener(DetectHintView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // With no detectedLayout nothing is removed, and both image fields keep their values.
        if (null != owner.detectedLayout) {
            if (null != owner.leftHintImage) {
                owner.detectedLayout.removeView(owner.leftHintImage);
                // Clearing the field means a later end event skips this view instead of removing
                // it again.
                owner.leftHintImage = null;
            }
            if (null != owner.rightHintImage) {
                owner.detectedLayout.removeView(owner.rightHintImage);
                owner.rightHintImage = null;
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
