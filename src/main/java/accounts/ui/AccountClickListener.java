/*
 * Opens an account's detail screen when a row container is tapped, passing the account id and an
 * ownership flag in a Bundle. UserAccountAdapter creates one per bound row, and the adapter's
 * listener supplies the fragment whose view locates the navigation controller.
 */
package accounts.ui;

import android.os.Bundle;
import android.view.View;

import accounts.all_accounts.support.AccountActionCallback;

import app.model4.ProfileData;
import app.bravitia.R;

import androidx.navigation.Navigation;

public final class AccountClickListener implements View.OnClickListener {

    public final UserAccountAdapter adapter;
    public final ProfileData account;
    public final boolean isOwner;

    public AccountClickListener(UserAccountAdapter adapter, ProfileData acc, boolean isOwner) {
        this.adapter = adapter;
        this.account = acc;
        this.isOwner = isOwner;
    }

    @Override
    public final void onClick(View v) {
        int type = account.type;
        // Type 1 forces the flag to true; other types keep the value the adapter computed.
        boolean owner = type == 1 ? true : isOwner;
        AccountActionCallback callback = (AccountActionCallback) adapter.listener;
        Bundle bundle = new Bundle();
        bundle.putString("id_key", account.id);
        bundle.putBoolean("is_owner_key", owner);
        // Type 2 takes the legal-account detail action and every other type, including 1, the
        // real-account one, with the same bundle keys.
        if (type == 2) {
            Navigation.findNavController(callback.fragment.requireView())
                    .navigate(R.id.action_myBravitiaAccountsFragment_to_legalAccountDetailFragment, bundle, null);
        } else {
            Navigation.findNavController(callback.fragment.requireView())
                    .navigate(R.id.action_myBravitiaAccountsFragment_to_realAccountDetailFragment, bundle, null);
        }
    }
}
