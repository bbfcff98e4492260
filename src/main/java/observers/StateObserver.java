/*
 * On every change, empties the fragment's title rows and replaces its account rows with the
 * delivered list. It works on the fragment's public lists and adapters, so those must exist before
 * the first value arrives.
 */
package observers;

import androidx.lifecycle.Observer;

import app.model4.ProfileData;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;

import java.util.ArrayList;

/**
 * Accounts screen: the loaded accounts replace the account rows.
 */
public final class StateObserver implements Observer {

    public final int kind;
    public final MyBravitiaAccountsFragment fragment;

    public StateObserver(int kind, MyBravitiaAccountsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The title rows are cleared first, and each adapter is notified right after its own list
        // changes, so neither list is drawn from stale data.
        fragment.titles.clear();
        fragment.textAdapter.notifyDataSetChanged();
        fragment.personalItems.clear();
        // The value must be an ArrayList. Its entries are copied into the fragment's own list, so
        // later changes to the delivered list do not reach the screen.
        fragment.personalItems.addAll((ArrayList<ProfileData>) value);
        fragment.personalAdapter.notifyDataSetChanged();
    }
}
