/*
 * Tapping the unit field expands the unit spinner, whose items the criterion listener loads, and
 * hides the soft keyboard.
 */
package app.invoice;

import android.view.View;

import app.cache2.AppUtils;

public final class UnitClickListener implements View.OnClickListener {
    public final InvoiceStep1Fragment fragment;
    public UnitClickListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View it) {
        fragment.binding.spinnerCriterionKindItems.expand();
        AppUtils.hideFragmentKeyboard(fragment);
    }
}
