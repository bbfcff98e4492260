/*
 * Serves step 1 in two ways: as a confirm callback it reopens the fragment's confirmation dialog,
 * and as a Boolean observer it shows the upload snackbar on true and dismisses it on false.
 */
package app.ui.profile;

import androidx.lifecycle.Observer;

import app.cache2.SnackbarHelper;
import app.selection.AccountDialog;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

// Shows or dismisses the loading snackbar and forwards the confirm callback.
public final class Step1LoadingObserver implements AccountDialog, Observer<Boolean>  {
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1LoadingObserver(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f) { this.fragment = f; }

    @Override public void onConfirm() {
        fragment.showConfirmationDialog();
    }

    @Override
    public void onChanged(Boolean loading) {
        if (loading) {
            // The snackbar is kept on the fragment so a later false emission can dismiss it; a
            // false that arrives before any true finds null and does nothing.
            fragment.snackbar = SnackbarHelper.showUploadSnackbar(fragment.requireContext(), fragment.binding.root);
        } else {
            // 3: dismissed manually
            if (fragment.snackbar != null) fragment.snackbar.dismiss();
        }
    }
}
