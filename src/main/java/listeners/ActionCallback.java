/*
 * Click handler for two buttons of the teammate permissions screen, chosen by kind: kind 0 builds
 * a request from the fragment's current state and passes it to sendAddPermissions, and every other
 * kind just leaves the screen.
 */
package listeners;

import android.view.View;

import androidx.navigation.Navigation;

import app.cache2.UserPrefs;

import common.ErrorScreenBinding;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

/**
 * Teammate permissions screen: kind 0 saves the Shop permissions, any other kind confirms leaving
 * the screen without saving.
 */
public final class ActionCallback implements View.OnClickListener {

    public final ManageTeammatePermissionsFragment fragment;
    public final int kind;

    public ActionCallback(ManageTeammatePermissionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The Shop service id comes from the stored prefs, with a built-in id when none is
                // stored, and is bundled with the colleague, the account and the current Shop
                // permission list.
                fragment.sendAddPermissions(new ErrorScreenBinding(fragment.colleagueId, fragment.accountId,
                        UserPrefs.getPrefs(fragment.requireContext()).getString("shared_pref_bravitia_services_id_shop", "64aa85cba897d105281f9fa7"),
                        fragment.shopPermissions));
                break;
            default:
                // Pops only the top destination, so nothing is sent.
                Navigation.findNavController(fragment.requireView()).popBackStack();
                break;
        }
    }
}
