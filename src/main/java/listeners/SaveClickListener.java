/*
 * Sends the Job section's chosen permissions for the fragment's colleague and account, built the
 * same way as the Shop save.
 */
package listeners;

import android.view.View;

import app.cache2.UserPrefs;

import common.ErrorScreenBinding;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

/**
 * Save button of the Job section of the teammate permissions screen.
 */
public final class SaveClickListener implements View.OnClickListener {

    public final int kind;
    public final ManageTeammatePermissionsFragment fragment;

    public SaveClickListener(int kind, ManageTeammatePermissionsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The Job service id is read from prefs, falling back to a built-in id, and sent with the
        // fragment's Job permission list.
        fragment.sendAddPermissions(new ErrorScreenBinding(fragment.colleagueId, fragment.accountId,
                UserPrefs.getPrefs(fragment.requireContext()).getString("shared_pref_bravitia_services_id_job", "64902b5ad11a36b79c9598be"),
                fragment.jobPermissions));
    }
}
