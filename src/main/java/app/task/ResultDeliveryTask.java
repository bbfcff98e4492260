/*
 * Runs one posted UI step chosen by kind. Kind 3 writes the invoice's applicant mobile phone into
 * a SendInvoiceFragment, and kind 4 writes the applicant economic code into an
 * InvoiceSummaryFragment. Any other kind scrolls a ResumeFragment to a section container. The
 * target and payload must match the casts of their kind, or run throws ClassCastException.
 */
package app.task;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.invoice.send.InvoiceSummaryFragment;
import app.invoice.send.SendInvoiceFragment;
import invoices.Invoice;
import resume2.ResumeFragment;

/**
 * Posted UI work of several screens; kind selects the branch and what target and payload are cast
 * to.
 */
public final class ResultDeliveryTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultDeliveryTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                SendInvoiceFragment fragment = (SendInvoiceFragment) target;
                Invoice invoice = (Invoice) payload;
                ((TextView) fragment.binding.applicantMobilePhone).setText(invoice.to.mobilePhone);
                break;
            }
            case 4: {
                InvoiceSummaryFragment fragment = (InvoiceSummaryFragment) target;
                Invoice invoice = (Invoice) payload;
                ((TextView) fragment.binding.applicantEconomicCode).setText(invoice.to.economicCode);
                break;
            }
            default: {
                // Brings the revealed section into view.
                ResumeFragment fragment = (ResumeFragment) target;
                FrameLayout container = (FrameLayout) payload;
                ((NestedScrollView) fragment.binding.scrollView).smoothScrollTo(0, container.getTop());
                break;
            }
        }
    }
}
