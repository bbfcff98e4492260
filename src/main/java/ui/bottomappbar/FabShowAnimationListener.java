/*
 * Animator listener tied to one BottomAppBar; when the animation ends, it passes null to
 * BottomAppBarMembers.setMenuAnimator for that bar, and the start callback only dereferences the
 * bar.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabShowAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.bar.getClass();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Each getClass call throws NullPointerException for a null bar before null is passed to
        // setMenuAnimator.
        this.bar.getClass();
        this.bar.getClass();
        BottomAppBarMembers.setMenuAnimator(this.bar, null);
    }

    public FabShowAnimationListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }
}
