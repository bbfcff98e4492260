package listeners;

import android.widget.CheckBox;

import callbacks.ActionCallback;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

import segments.FixSegmentBinding;

/**
 * Permission checkboxes of the Edu section: ticking a permission clears "clear all", and clearing
 * one clears "select all".
 */
public final class RequestHost implements ActionCallback {

    public final ManageTeammatePermissionsFragment fragment;

    public RequestHost(ManageTeammatePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionChanged(boolean checked) {
        FixSegmentBinding header = (FixSegmentBinding) fragment.binding.eduLay.permissionsHeader;
        if (checked) {
            ((CheckBox) header.clearCheckBox).setChecked(false);
        } else {
            ((CheckBox) header.selectAllCheckBox).setChecked(false);
        }
    }
}
