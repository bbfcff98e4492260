/*
 * Tapping the criterion field expands the criterion spinner's list and hides the soft keyboard
 * through AppUtils.hideFragmentKeyboard.
 */
package app.invoice;

import android.view.View;

import app.cache2.AppUtils;

public final class CriterionKindClickListener implements View.OnClickListener {
    public final InvoiceStep1Fragment fragment;
    public CriterionKindClickListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.spinnerCriterionItems.expand();
        AppUtils.hideFragmentKeyboard(fragment);
    }
}
