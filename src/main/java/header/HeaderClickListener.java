package header;

import android.view.View;

import app.bravitia.model2.ServiceType;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.detail.LegalAccountDetailFragment;

/**
 * Legal account details: kind 0 (the error screen) loads the account again, any other kind (the
 * Ads service icon) opens the Ads service for the account.
 */
public final class HeaderClickListener implements View.OnClickListener {

    public final LegalAccountDetailFragment fragment;
    public final int kind;

    public HeaderClickListener(LegalAccountDetailFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.loadAccount(fragment.accountId);
                break;
            default:
                fragment.runInBackground(ServiceType.ADS, fragment.accountId);
                break;
        }
    }
}
