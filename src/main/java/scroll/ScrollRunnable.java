package scroll;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;

/**
 * Posted after a validation error of the real account form: scrolls the form to the field that
 * was flagged.
 */
public final class ScrollRunnable implements Runnable {

    public final int kind;
    public final AddEditRealAccountFragment fragment;
    public final View view;

    public ScrollRunnable(int kind, AddEditRealAccountFragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        ((NestedScrollView) fragment.binding.contentLayout).smoothScrollTo(0, view.getTop());
    }
}
