/*
 * Second half of DetectHintView.showHint, run when the hide step ends. It puts the new hint text
 * in place and fades it from 0 to 1 while the borders return from 100 and -100 to 0 over 250 ms.
 * This mirrors the hide step exactly.
 */
package app.detect.hint;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import app.promo.XorStrings;

public class HintShowListener implements Animator.AnimatorListener {

    public final String hint;
    public final DetectHintView owner;

    public HintShowListener(DetectHintView owner, String hint) {
        this.owner = owner;
        this.hint = hint;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // The text is set while its alpha is still 0, so the new hint shows only as it fades in.
        DetectHintView.getHintText(owner).setText(hint);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(DetectHintView.getHintText(owner), XorStrings.decode(""), 0, 1),
                ObjectAnimator.ofFloat(DetectHintView.getLeftBorder(owner), XorStrings.decode(""), 100, 0),
                ObjectAnimator.ofFloat(DetectHintView.getRightBorder(owner), XorStrings.decode(""), -100, 0)
        );
        animatorSet.setDuration(250);
        animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
