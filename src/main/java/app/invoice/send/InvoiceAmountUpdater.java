/*
 * Deferred UI step that, when run, copies one recipient field of an invoice into the summary
 * fragment's bound views. The fragment posts it to a view instead of setting the text while it
 * builds the view.
 */
package app.invoice.send;

import android.widget.TextView;

import invoices.Invoice;

public final class InvoiceAmountUpdater implements Runnable {

    public final int action;
    public final InvoiceSummaryFragment fragment;
    public final Invoice invoice;

     public InvoiceAmountUpdater(InvoiceSummaryFragment invoiceSummaryFragment, Invoice invoice2, int i) {
            this.action = i;
            this.fragment = invoiceSummaryFragment;
            this.invoice = invoice2;
        }

        @Override
        public final void run() {
            // Code 0, posted only for factor recipients, writes the recipient address; every other
            // code, such as the 1 posted for non-factor recipients, writes the recipient name.
            switch (this.action) {
                case 0:
                    this.fragment.binding.applicantAddress.setText(this.invoice.to.address);
                    return;
                default:
                    ((TextView) this.fragment.binding.applicantName).setText(this.invoice.to.name);
                    return;
            }
        }

}
