/*
 * Permission-change callback of the Shop section. It holds only the fragment and goes through its
 * binding to the Shop header whenever a checkbox state is reported.
 */
package listeners;

import android.widget.CheckBox;

import callbacks.ActionCallback;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

import segments.FixSegmentBinding;

/**
 * Permission checkboxes of the Shop section: ticking a permission clears "clear all", and clearing
 * one clears "select all".
 */
public final class ShopPermissionListener implements ActionCallback {

    public final ManageTeammatePermissionsFragment fragment;

    public ShopPermissionListener(ManageTeammatePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionChanged(boolean checked) {
        // The shopLay header is fetched anew on each call and cast to FixSegmentBinding, which it
        // must be for the cast to succeed.
        FixSegmentBinding header = (FixSegmentBinding) fragment.binding.shopLay.permissionsHeader;
        // Only the box opposite to the new state is unticked; for example, checked=true unticks
        // clearCheckBox only.
        if (checked) {
            ((CheckBox) header.clearCheckBox).setChecked(false);
        } else {
            ((CheckBox) header.selectAllCheckBox).setChecked(false);
        }
    }
}
