/*
 * Scrolls the fragment's tab scroll view to its far right end each time it runs; it holds only the
 * fragment reference.
 */
package account;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.UserAccountFragment;

public final class ScrollToTopRunnable implements Runnable {

    public final UserAccountFragment fragment;

    @Override
    public final void run() {
        // 66 is View.FOCUS_RIGHT
        fragment.binding.tabScrollView.fullScroll(66);
    }

    public ScrollToTopRunnable(UserAccountFragment fragment) {
        this.fragment = fragment;
    }
}
