/*
 * Observes two step 2 LiveData streams: kind 0 shows a ProfileItem's message once as a toast, and
 * any other kind shows or dismisses the upload snackbar for a Boolean upload flag. It mirrors
 * Step1LoadingObserver and the kind 0 branch of Step1ResultListener, but without the error view.
 */
package app.ui.profile;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.cache2.SnackbarHelper;
import app.model3.ProfileItem;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;

/**
 * Component: StateObserver (loading + errors)
 */
public final class Step2StateObserver implements Observer<Object> {
    public final int kind;
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment fragment;
    public Step2StateObserver(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment f, int kind) { this.fragment = f; this.kind = kind; }
    @Override
    public void onChanged(Object value) {
        switch (kind) { case 0 -> {
            ProfileItem profileItem = (ProfileItem) value;
            // Only the first result that arrives while hasError is false produces a toast; the
            // flag stays set, so later results are silent.
            if (!fragment.viewModel.hasError) {
                fragment.viewModel.hasError = true;
                Toast.makeText(fragment.requireContext(), profileItem.description, Toast.LENGTH_SHORT)
                        .show();
            }
        }
        default -> {
            Boolean isUploading = (Boolean) value;
            if (isUploading) {
                // The reference is kept on the fragment so the false emission can dismiss this
                // same snackbar.
                fragment.snackbar =
                        SnackbarHelper.showUploadSnackbar(fragment.requireContext(), (ConstraintLayout) fragment.binding.root);
            } else {
                // 3: dismissed manually
                if (fragment.snackbar != null) fragment.snackbar.dismiss();
            }
        } }
    }
}
