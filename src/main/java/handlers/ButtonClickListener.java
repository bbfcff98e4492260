/*
 * Routes a tap to one of two fragment actions, picked by the kind fixed at construction. The save
 * path reads the Biz service id from the user preferences, falling back to a built-in id when none
 * is stored.
 */
package handlers;

import android.view.View;

import app.cache2.UserPrefs;

import common.ErrorScreenBinding;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

/**
 * Buttons of the teammate permissions screen: kind 0 saves the Biz permissions, any other kind
 * (the error screen) loads the permission lists again.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final ManageTeammatePermissionsFragment fragment;
    public final int kind;

    public ButtonClickListener(ManageTeammatePermissionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The request is built at tap time, so it carries the fragment's current ids and
                // bizPermissions rather than those present when the listener was made.
                fragment.sendAddPermissions(new ErrorScreenBinding(fragment.colleagueId, fragment.accountId,
                        UserPrefs.getPrefs(fragment.requireContext()).getString("shared_pref_bravitia_services_id_biz", "64902b0ed11a36b79c9598b7"),
                        fragment.bizPermissions));
                break;
            default:
                fragment.fetchPermissionList();
                break;
        }
    }
}
