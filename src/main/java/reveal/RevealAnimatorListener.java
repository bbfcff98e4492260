package reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Relays only start and end to the widget; cancel and repeat fall to the adapter's empty defaults.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final RevealWidget callback;

    public RevealAnimatorListener(RevealWidget widget) {
        callback = widget;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        callback.onRevealEnd();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        callback.onRevealStart();
    }
}
