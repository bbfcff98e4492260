package tasks;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

/**
 * Posted after a validation error of the legal account form (step 1): scrolls the form to the
 * field that was flagged.
 */
public final class PostDelayedAction implements Runnable {

    public final int kind;
    public final AddEditLegalAccountStep1Fragment fragment;
    public final View view;

    public PostDelayedAction(int kind, AddEditLegalAccountStep1Fragment fragment, View view) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        ((NestedScrollView) fragment.binding.contentLayout).smoothScrollTo(0, view.getTop());
    }
}
