/*
 * Click handler that forwards a tap to a real-account detail fragment, choosing the call by the
 * action code fixed at construction. Action 0 requests the account info for the fragment's
 * accountId; every other value runs the ADS service request for that same id.
 */
package app.realaccount;

import android.view.View;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.real.detail.RealAccountDetailFragment;

import app.bravitia.model2.ServiceType;

public final class RealAccountClickListener implements View.OnClickListener
{
    public final int action;
    public final RealAccountDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                fragment.requestAccountInfo(fragment.accountId);
                return;
            }
            default: {
                fragment.runRequest(ServiceType.ADS, fragment.accountId);
                return;
            }

        }
    }

    public RealAccountClickListener(RealAccountDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
