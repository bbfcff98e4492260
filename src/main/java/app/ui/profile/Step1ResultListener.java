/*
 * Observes two step 1 LiveData streams: kind 0 takes a ProfileItem result, and kind 1 or any other
 * non-zero kind takes the loading flag that gates the toggle button.
 */
package app.ui.profile;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.model3.ProfileItem;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

// Component: ResultListener
// Listens for results and shows a toast or the error view; also enables the toggle button when not loading.
public final class Step1ResultListener implements Observer<Object>  {
    public final int kind;
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1ResultListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f, int kind) { this.fragment = f; this.kind = kind; }
    @Override
    public void onChanged(Object value) {
        switch (kind) { case 0 -> {
            ProfileItem profileItem = (ProfileItem) value;
            // hasError lets only the first result through; while it stays true, later results show
            // nothing. An enabled item gives just a toast, while a disabled one replaces the form
            // with the error view and turns on pull-to-refresh so the user can reload.
            if (!fragment.viewModel.hasError) {
                fragment.viewModel.hasError = true;
                if (profileItem.enabled) {
                    Toast.makeText(fragment.requireContext(), profileItem.description, Toast.LENGTH_SHORT).show();
                } else {
                    String message = profileItem.description;
                    fragment.binding.formLayout.setVisibility(View.GONE);
                    fragment.binding.errorView.setVisibility(View.VISIBLE);
                    fragment.binding.errorView.setErrorMessage(message);
                    fragment.binding.refreshLayout.setEnabled(true);
                }
            }
        }
        default -> {
            Boolean loading = (Boolean) value;
            // The toggle is disabled while loading is true, so a second tap cannot start another
            // activation request.
            fragment.binding.toggleButton.setEnabled(!loading);
        } }
    }
}
