/*
 * Handles a tap on a create-account row's plus button by navigating from the accounts fragment to
 * the form for that account type.
 */
package accounts.ui;

import android.view.View;

import accounts.all_accounts.support.AccountsFragmentHolder;
import app.model4.CreateAccountItem;
import app.bravitia.R;
import callbacks.CreateAccountCallback;
import navigation.NavigationHelper;

public class CreateAccountClickListener implements View.OnClickListener {
    public final CreateAccountAdapter adapter;
    public final CreateAccountItem item;

    public CreateAccountClickListener(CreateAccountAdapter adapter, CreateAccountItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CreateAccountCallback callback = adapter.callback;
        // The cast holds because the adapter's constructor only accepts an AccountsFragmentHolder.
        AccountsFragmentHolder fragmentHolder = ((AccountsFragmentHolder) callback);
        // Type 1 opens the real-account form and type 2 the first step of the legal-account form;
        // any other type does nothing, and requireView throws if the fragment has no view.
        if (item.type == 1) {
            NavigationHelper.findController(fragmentHolder.fragment.requireView())
                    .navigate(R.id.action_myBravitiaAccountsFragment_to_addEditRealAccountFragment, null, null);

        } else if (item.type == 2) {
            NavigationHelper.findController(fragmentHolder.fragment.requireView())
                    .navigate(R.id.action_to_addEditLegalAccountStep1Fragment, null, null);
        }

    }
}
