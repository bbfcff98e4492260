/*
 * Animator listener tied to one BottomAppBar; when the animation finishes, it passes null to
 * BottomAppBarMembers.setModeAnimator for that bar.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabHideAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Dereferences bar, so a null bar fails here with NullPointerException; nothing else
        // happens on start.
        this.bar.getClass();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.bar.getClass();
        BottomAppBarMembers.setModeAnimator(this.bar, null);
    }

    public FabHideAnimationListener(BottomAppBar bottomAppBar) {
        this.bar = bottomAppBar;
    }
}
