/*
 * Builds the animator that grows a CircularRevealWidget's reveal circle to endRadius around a
 * center point.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimators {
    public static Animator createRevealAnimator(CircularRevealWidget widget, float centerX, float centerY, float endRadius) {
        // Animates the widget's RevealInfo property toward the target circle; below API 21 this is
        // the whole animation.
        Animator ofObject = ObjectAnimator.ofObject(widget, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        if (Build.VERSION.SDK_INT < 21) {
            return ofObject;
        }
        // On API 21+ the platform reveal starts from the widget's current radius, so a RevealInfo
        // must be set first or the method throws.
        CircularRevealWidget.RevealInfo revealInfo = widget.getRevealInfo();
        if (revealInfo != null) {
            // The center is truncated to whole pixels here, e.g. 10.7 becomes 10, while the
            // property animator keeps the float.
            Animator createCircularReveal = ViewAnimationUtils.createCircularReveal((View) widget, (int) centerX, (int) centerY, revealInfo.radius, endRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(ofObject, createCircularReveal);
            return animatorSet;
        }
        throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
    }
}
