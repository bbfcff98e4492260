package accounts.all_accounts.support;

import app.cache2.DialogUtils;
import app.login.ui.LoginToSubSystemDialog;
import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.all_accounts.MyBravitiaAccountsFragment;

import listeners.ListenerCallback;

/**
 * This class implements {@link ListenerCallback} for the accounts
 * fragment and shows a {@link LoginToSubSystemDialog} for an account.
 */

public final class AccountActionCallback implements ListenerCallback {

    public final MyBravitiaAccountsFragment fragment;

    /**
     * requireContext throws IllegalStateException when the fragment is detached, so call this only
     * while it is attached.
     */
    public void showAccountDialog(ServiceType serviceType, String accountId) {
        DialogUtils.showTransparentDialog(new LoginToSubSystemDialog(fragment.requireContext(), serviceType, accountId));
    }

    public AccountActionCallback(MyBravitiaAccountsFragment fragment) {
        this.fragment = fragment;
    }
}
