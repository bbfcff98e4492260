/*
 * Posted task that writes the recipient's name or postal code from an invoice into the summary
 * fragment's binding when the target view runs it.
 */
package app.invoice.send;

import android.widget.TextView;

import invoices.Invoice;

public final class InvoiceTextUpdater implements Runnable {

    public final int action;
    public final InvoiceSummaryFragment fragment;
    public final Invoice invoice;

     public InvoiceTextUpdater(InvoiceSummaryFragment invoiceSummaryFragment, Invoice invoice2, int i) {
            this.action = i;
            this.fragment = invoiceSummaryFragment;
            this.invoice = invoice2;
        }

        @Override
        public final void run() {
            // Code 0 sets the name and any other code the postal code. The fragment posts both
            // only for factor recipients, and binding must already be inflated or run throws.
            switch (this.action) {
                case 0:
                    ((TextView) this.fragment.binding.applicantName).setText(this.invoice.to.name);
                    return;
                default:
                    ((TextView) this.fragment.binding.applicantPostalCode).setText(this.invoice.to.postalCode);
                    return;
            }
        }

}
