/*
 * Ties a circular-reveal widget's cache to an animation's lifetime: built when the animation
 * starts, destroyed when it ends.
 */
package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget callback;

    public RevealAnimatorListener(CircularRevealWidget widget) {
        callback = widget;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still
        // releases the cache.
        callback.destroyCircularRevealCache();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        callback.buildCircularRevealCache();
    }
}
