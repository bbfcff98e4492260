/*
 * Tapping the payment method field expands its spinner and hides the soft keyboard through
 * AppUtils.hideFragmentKeyboard.
 */
package app.invoice;

import android.view.View;

import app.cache2.AppUtils;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final InvoiceStep1Fragment fragment;
    public PaymentMethodClickListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View it) {
        fragment.binding.spinnerPaymentMethodItems.expand();
        AppUtils.hideFragmentKeyboard(fragment);
    }
}
