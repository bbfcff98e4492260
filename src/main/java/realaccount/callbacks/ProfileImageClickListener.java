/*
 * Handles two buttons on the real-account form, chosen by the variant number. Variant 0 asks the
 * server to delete the current profile image. It does nothing when the image path is empty, and it
 * swaps the delete icon for a progress bar before calling ApiClient.deleteAuthFile. Any other
 * variant asks the server to toggle the account's activation through
 * ApiClient.changeAccountActivation. Both variants show a toast and send nothing when the network
 * is unavailable.
 */
package realaccount.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.bravitia.R;

import com.google.android.material.button.MaterialButton;

import network.NetworkUtils;

import app.api.ApiClient;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.create.AddEditRealAccountFragment;

public final class ProfileImageClickListener implements View.OnClickListener {
    /**
     * 0 deletes the profile image; any other value changes account activation.
     */
    public final int variant;
    public final AddEditRealAccountFragment fragment;

    public ProfileImageClickListener(AddEditRealAccountFragment addEditRealAccountFragment, int i) {
        this.variant = i;
        this.fragment = addEditRealAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                AddEditRealAccountFragment addEditRealAccountFragment = this.fragment;
                String str = addEditRealAccountFragment.profileImage.path;
                // With an empty path there is nothing to delete, so the click is ignored.
                if (str.isEmpty()) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(addEditRealAccountFragment.requireContext())) {
                    Toast.makeText(addEditRealAccountFragment.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ImageView) addEditRealAccountFragment.binding.deleteImageIcon).setVisibility(View.INVISIBLE);
                ((ProgressBar) addEditRealAccountFragment.binding.deleteImageProgress).setVisibility(View.VISIBLE);
                new ApiClient(addEditRealAccountFragment.requireContext(), addEditRealAccountFragment).deleteAuthFile(str);
                return;
            default:
                AddEditRealAccountFragment addEditRealAccountFragment2 = this.fragment;
                // Read before the network check; this id is passed to changeAccountActivation.
                String str2 = addEditRealAccountFragment2.accountId;
                if (!NetworkUtils.isNetworkAvailable(addEditRealAccountFragment2.requireContext())) {
                    Toast.makeText(addEditRealAccountFragment2.requireContext(), R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                    ((MaterialButton) addEditRealAccountFragment2.binding.activationButton).setEnabled(true);
                    return;
                }
                new ApiClient(addEditRealAccountFragment2.requireContext(), addEditRealAccountFragment2).changeAccountActivation(str2);
                ((MaterialButton) addEditRealAccountFragment2.binding.activationButton).setEnabled(false);
                return;
        }
    }
}
