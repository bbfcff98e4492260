package titlebar;

import app.bravitia.R;
import app.selection.AccountDialog;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;

import navigation.NavigationHelper;

/**
 * Page title of the legal account review (step 3): a tap goes back to step 2, like the back key.
 */
public final class TitleClickListener implements AccountDialog {

    public final int kind;
    public final AddEditLegalAccountStep3Fragment fragment;

    public TitleClickListener(int kind, AddEditLegalAccountStep3Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        NavigationHelper.findController(fragment.requireView()).popBackStack();
        NavigationHelper.findController(fragment.requireView()).navigate(R.id.action_to_addEditLegalAccountStep2Fragment, null, null);
    }
}
