/*
 * Drives the account activation toggle in two stages. Kind 0 shows a confirmation dialog whose
 * texts depend on fragment.isEditable, and passes the dialog a new instance of this listener with
 * kind 1. Kind 1, or any other non-zero kind, sends the activation change for the view model's
 * account and reports progress through deletingLiveData.
 */
package app.ui.profile;

import android.view.View;

import app.bravitia.R;

import app.api.ApiClient;
import app.cache2.AppUtils;
import network.NetworkUtils;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

// Component: ButtonClickListener
// Handles button clicks for activation toggle and confirmation dialog.
public final class Step1ButtonClickListener implements View.OnClickListener  {
    public final int kind;
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1ButtonClickListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f, int kind) { this.fragment = f; this.kind = kind; }
    @Override
    public void onClick(View view) {
        switch (kind) { case 0 -> {
            String message;
            String buttonText;
            // isEditable is written by Step1StateListener from the activation state LiveData, so
            // these texts follow the latest state the fragment observed.
            if (fragment.isEditable) {
                message = fragment.getString(R.string.are_you_sure_deactivate_account);
                buttonText = fragment.getString(R.string.activate_account);
            } else {
                message = fragment.getString(R.string.are_you_sure_activate_account);
                buttonText = fragment.getString(R.string.deactivate_account);
            }
            AppUtils.showDialog(fragment.requireActivity(),
                    "توجه", message, buttonText,
                    fragment.requireContext().getString(R.string.complete_profile_cancelBtn),
                    new Step1ButtonClickListener(fragment, 1));
        }
        default -> {
            // Send the activation change only when the network is available
            if (NetworkUtils.isNetworkAvailable(fragment.viewModel.appContext)) {
                new ApiClient(fragment.viewModel.appContext, fragment.viewModel).changeAccountActivation(fragment.viewModel.account.id);
                // TRUE is posted right after the request is issued. Without network no request is
                // made, the no-internet error is raised and FALSE is posted instead.
                fragment.viewModel.deletingLiveData.postValue(Boolean.TRUE);
            } else {
                fragment.viewModel.postNoInternetError(true);
                fragment.viewModel.deletingLiveData.postValue(Boolean.FALSE);
            }
        } }
    }
}
