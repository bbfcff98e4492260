/*
 * Keeps the fragment's paymentMethodCode in step with the payment method spinner; buildInvoice
 * later copies that code into the request.
 */
package app.invoice;

import app.bravitia.R;

import ir.ralteria.materialspinner.MaterialSpinner;

import units.UnitEntry;

/**
 * Sets paymentMethodCode from the chosen entry. An empty key resets it to "" and puts back the
 * placeholder label and the bravitia_g2 color.
 */
public final class PaymentMethodSelectedListener implements MaterialSpinner.OnItemSelectedListener {
    public final InvoiceStep1Fragment fragment;
    public PaymentMethodSelectedListener(InvoiceStep1Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onItemSelected(Object item) {
        // A chosen entry's label is shown in bravitia_g3, the color the other selection listeners
        // use for a set value.
        if (!((UnitEntry)item).key.isEmpty()) {
            fragment.paymentMethodCode = ((UnitEntry)item).key;
            fragment.binding.spinnerPaymentMethodInput.setText((CharSequence)((UnitEntry)item).label);
            fragment.binding.spinnerPaymentMethodInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g3));
        } else {
            fragment.paymentMethodCode = "";
            fragment.binding.spinnerPaymentMethodInput.setText((CharSequence)"نوع پرداخت");
            fragment.binding.spinnerPaymentMethodInput.setTextColor(fragment.getResources().getColor(R.color.bravitia_g2));
        }

    }
}
