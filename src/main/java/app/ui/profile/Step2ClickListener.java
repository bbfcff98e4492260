/*
 * Step 2 button handlers: kind 0 opens a fixed help page in WebViewActivity, and any other kind
 * closes the creation flow.
 */
package app.ui.profile;

import android.content.Intent;
import android.view.View;

import ir.ralteria.tamukandroidclient.ui.biz.profile.edit_legal_account.EditLegalAccountActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.web_view.WebViewActivity;
import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment;

import androidx.navigation.Navigation;

/**
 * Navigation click handlers
 */
public final class Step2ClickListener implements View.OnClickListener {
    public final int kind;
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment fragment;
    public Step2ClickListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep2Fragment f, int kind) { this.fragment = f; this.kind = kind; }
    @Override
    public void onClick(View view) {
        switch (kind) { case 0 -> {
            Intent intent = new Intent(fragment.requireActivity(), WebViewActivity.class);
            // The page address travels in the link_key extra and does not depend on the form
            // state.
            intent.putExtra("link_key", "https://vendor.example/how-to-get-approval-mark/");
            fragment.startActivity(intent);
        }
        default -> {
            // Same exit as step 1's back button: the view models are cleared before popping, and
            // the activity is finished only when it is EditLegalAccountActivity.
            fragment.requireActivity().getViewModelStore().clear();
            Navigation.findNavController(fragment.requireView()).popBackStack();
            if (fragment.requireActivity() instanceof EditLegalAccountActivity) {
                fragment.requireActivity().finish();
            }
        } }
    }
}
