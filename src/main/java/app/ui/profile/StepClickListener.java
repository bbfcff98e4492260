/*
 * Handles two click actions on the legal account step 3 screen, chosen by kind. Kind 0 submits the
 * draft through the fragment's view model. Any other value opens a confirmation dialog whose
 * confirm action is a ViewClickListener with code 27 bound to the same fragment.
 */
package app.ui.profile;

import android.view.View;

import app.adapter.ViewClickListener;
import app.cache2.AppUtils;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.super_app.user_account.accounts.legal.create.AddEditLegalAccountStep3Fragment;

public final class StepClickListener implements View.OnClickListener {
    public final int kind;
    public final AddEditLegalAccountStep3Fragment fragment;

    public StepClickListener(AddEditLegalAccountStep3Fragment addEditLegalAccountStep3Fragment, int i) {
        this.kind = i;
        this.fragment = addEditLegalAccountStep3Fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.viewModel.submitLegalAccount();
                return;
            default:
                AddEditLegalAccountStep3Fragment addEditLegalAccountStep3Fragment = this.fragment;
                int i = AddEditLegalAccountStep3Fragment.zeroValue;
                // The cancel button text comes from string resources, while the dialog's other
                // texts are literals passed directly to AppUtils.showDialog.
                String string = addEditLegalAccountStep3Fragment.requireContext().getString(R.string.complete_profile_cancelBtn);
                String str = "\u062f\u0631 \u0635\u0648\u0631\u062a \u062e\u0631\u0648\u062c \u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0646\u0627\u062f\u06cc\u062f\u0647 \u06af\u0631\u0641\u062a\u0647 \u0645\u06cc \u0634\u0648\u062f.";
                ViewClickListener viewClickListener = new ViewClickListener(27, fragment);
                AppUtils.showDialog(fragment.requireActivity(), "\u0627\u0646\u0635\u0631\u0627\u0641", str, "\u062e\u0631\u0648\u062c", string, viewClickListener);
                return;
        }
    }
}
