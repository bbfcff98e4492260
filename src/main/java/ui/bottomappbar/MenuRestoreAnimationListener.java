/*
 * Finishes a menu animation on a BottomAppBar. Unless the animation was cancelled, it swaps in any
 * pending menu resource and then calls BottomAppBarMembers.translateActionMenuView with the stored
 * view, id and animate flag, plus whether the menu changed.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuRestoreAnimationListener extends AnimatorListenerAdapter {
    public final boolean animate;
    public final BottomAppBar bar;
    /**
     * Set by onAnimationCancel and never cleared, so once the animation is cancelled this listener
     * skips all work in onAnimationEnd.
     */
    public boolean cancelled;
    public final ActionMenuView menuView;
    public final int resId;

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.cancelled) {
            return;
        }
        int pendingMenuResId = BottomAppBarMembers.getPendingMenuResId(this.bar);
        boolean menuChanged = pendingMenuResId != 0;
        if (pendingMenuResId != 0) {
            // The pending id is reset to 0 before the menu is rebuilt, so a later end callback
            // does not apply it again; for example, a pending id X is read, reset to 0, and then
            // inflated with replaceMenu.
            BottomAppBarMembers.setPendingMenuResId(this.bar, 0);
            this.bar.getMenu().clear();
            this.bar.replaceMenu(pendingMenuResId);
        }
        BottomAppBarMembers.translateActionMenuView(this.bar, this.menuView, this.resId, this.animate, menuChanged);
    }

    public MenuRestoreAnimationListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int resId, boolean animate) {
        this.bar = bottomAppBar;
        this.menuView = actionMenuView;
        this.resId = resId;
        this.animate = animate;
    }
}
