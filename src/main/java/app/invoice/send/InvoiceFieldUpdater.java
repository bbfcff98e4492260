/*
 * Posted task that copies either the recipient's mobile phone or city from an invoice into the
 * summary fragment's binding, choosing the field by the integer code given at construction.
 */
package app.invoice.send;

import android.widget.TextView;

import invoices.Invoice;

public final class InvoiceFieldUpdater implements Runnable {

    public final int action;
    public final InvoiceSummaryFragment fragment;
    public final Invoice invoice;

     public InvoiceFieldUpdater(InvoiceSummaryFragment invoiceSummaryFragment, Invoice invoice2, int i) {
            this.action = i;
            this.fragment = invoiceSummaryFragment;
            this.invoice = invoice2;
        }

        @Override
        public final void run() {
            // Code 0, posted for non-factor recipients, sets the mobile phone. Any other code sets
            // the city through toString, which throws if the invoice has no city.
            switch (this.action) {
                case 0:
                    ((TextView) this.fragment.binding.applicantMobilePhone).setText(this.invoice.to.mobilePhone);
                    return;
                default:
                    ((TextView) this.fragment.binding.applicantCity).setText(this.invoice.to.city.toString());
                    return;
            }
        }

}
