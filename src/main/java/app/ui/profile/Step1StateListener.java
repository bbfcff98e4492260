/*
 * Reacts to step 1 Boolean streams and to swipe refresh. Kind 0 takes the activation state, stores
 * it in fragment.isEditable for the toggle dialog, toasts the outcome once and relabels the
 * toggle. Any other kind swaps the content and progress views. Refresh asks the view model to load
 * the account info again.
 */
package app.ui.profile;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment;

// Handles activate/deactivate success message + button label, the loading views and refresh.
public final class Step1StateListener implements Observer<Boolean>, SwipeRefreshLayout.OnRefreshListener  {
    public final int kind;
    public final ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment fragment;
    public Step1StateListener(ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep1Fragment f, int kind) { this.fragment = f; this.kind = kind; }

    @Override
    public void onRefresh() {
        fragment.viewModel.loadAccountInfo();
    }

    @Override
    public void onChanged(Boolean isProfileEditable) {
        switch (kind) { case 0 -> {
            fragment.isEditable = isProfileEditable;
            // The toast appears only while pendingActivation is false, and the flag is set at
            // once, so later emissions change just the label. For example, true then false gives
            // one activated toast and ends with the deactivate label.
            if (!fragment.viewModel.pendingActivation) {
                fragment.viewModel.pendingActivation = true;
                if (isProfileEditable) {
                    Toast.makeText(fragment.requireContext(), fragment.requireContext()
                            .getString(R.string.account_activated_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.requireContext()
                            .getString(R.string.account_deactivated_successfully), Toast.LENGTH_SHORT).show();
                }
            }
            if (isProfileEditable) {
                fragment.binding.toggleButton.setText(R.string.activate_account);
            } else {
                fragment.binding.toggleButton.setText(R.string.deactivate_account);
            }
        }
        default -> {
            // Handle progress view/content view
            if (isProfileEditable) {
                // INVISIBLE rather than GONE keeps the content's space in the layout while the
                // progress view shows.
                fragment.binding.contentView.setVisibility(View.INVISIBLE);
                fragment.binding.progressView.setVisibility(View.VISIBLE);
            } else {
                fragment.binding.contentView.setVisibility(View.VISIBLE);
                fragment.binding.progressView.setVisibility(View.INVISIBLE);
            }
        } }
    }
}
