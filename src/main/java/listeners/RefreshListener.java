package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selection.AccountDialog;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.teammates.manage_teammate_permissions.ManageTeammatePermissionsFragment;

/**
 * Teammate permissions screen: pull-to-refresh loads the permission lists again, and a tap on the
 * page title asks before leaving the screen.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, AccountDialog {

    public final ManageTeammatePermissionsFragment fragment;

    public RefreshListener(ManageTeammatePermissionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.fetchPermissionList();
    }

    @Override
    public final void onConfirm() {
        fragment.showExitConfirmation();
    }
}
