/*
 * Step 1's confirm and back buttons share this listener: kind 0 asks the fragment for its
 * confirmation dialog, while any other kind leaves the flow.
 */
package app.ui.profile;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

import androidx.navigation.Navigation;

// Component: ClickListener
// Handles the confirm and back buttons.
public final class Step1ClickListener implements View.OnClickListener  {
    public final int kind;
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1ClickListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f, int kind) { this.fragment = f; this.kind = kind; }

    @Override
    public void onClick(View view) {
        switch (kind) { case 0 -> {
            fragment.showConfirmationDialog();
        }
        default -> {
            // Leaving first clears the activity's view models so a later visit gets fresh
            // instances. It then pops step 1, and finishes the activity only when it is
            // EditLegalAccountActivity.
            fragment.requireActivity().getViewModelStore().clear();
            Navigation.findNavController(fragment.requireView()).popBackStack();
            if (fragment.requireActivity() instanceof EditLegalAccountActivity) {
                fragment.requireActivity().finish();
            }
        } }
    }
}
