/*
 * Sets one applicant text of an invoice screen from invoice.to when run. Kind 2 writes the city,
 * as its toString text, into a SendInvoiceFragment. Any other kind writes the mobile phone into an
 * InvoiceSummaryFragment.
 */
package app.runner;

import android.widget.TextView;

import app.invoice.send.InvoiceSummaryFragment;
import app.invoice.send.SendInvoiceFragment;
import invoices.Invoice;

/**
 * Fills one applicant field of an invoice screen once its view is laid out; kind selects the
 * screen.
 */
public final class InvoiceViewTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Invoice invoice;

    public InvoiceViewTask(int kind, Object target, Invoice invoice) {
        this.kind = kind;
        this.target = target;
        this.invoice = invoice;
    }

    @Override
    public final void run() {
        // The target must be the fragment type that the kind expects, or the cast throws
        // ClassCastException when the task runs.
        switch (kind) {
            case 2:
                ((TextView) ((SendInvoiceFragment) target).binding.applicantCity).setText(invoice.to.city.toString());
                break;
            default:
                ((TextView) ((InvoiceSummaryFragment) target).binding.applicantMobilePhone).setText(invoice.to.mobilePhone);
                break;
        }
    }
}
