/*
 * Builds one animator that moves the widget's reveal info toward a target circle and clips the
 * view with the platform circular reveal, so both run in step. The caller must set a reveal info
 * on the widget first, because its radius is where the clip starts.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class CircularRevealAnimations {
    public static Animator createRevealAnimator(CircularRevealWidget circularRevealWidget, float revealCenterX, float revealCenterY, float finalRadius) {
        // This animates the widget's reveal info from its current value to a circle at the given
        // center with finalRadius.
        Animator revealInfoAnimator = ObjectAnimator.ofObject(circularRevealWidget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(revealCenterX, revealCenterY, finalRadius));
        CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
        // The check runs after the property animator is built but before the platform reveal,
        // which needs this start radius.
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // Animates the view's clip from its current reveal radius to the final radius.
        Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal((View) circularRevealWidget, (int) revealCenterX, (int) revealCenterY, revealInfo.radius, finalRadius);
        AnimatorSet set = new AnimatorSet();
        // playTogether starts both children at once, so the stored reveal info and the visible
        // clip grow together.
        set.playTogether(revealInfoAnimator, circularRevealAnimator);
        return set;
    }
}
