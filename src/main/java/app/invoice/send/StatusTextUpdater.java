/*
 * Posted task that writes one of two fixed labels into the summary fragment's applicantIsFactor
 * view.
 */
package app.invoice.send;

import android.widget.TextView;

public final class StatusTextUpdater implements Runnable {

    public final int action;
    public final InvoiceSummaryFragment fragment;

    public StatusTextUpdater(InvoiceSummaryFragment invoiceSummaryFragment, int i) {
        this.action = i;
        this.fragment = invoiceSummaryFragment;
    }

    @Override
    public final void run() {
        // Code 0 comes from the non-factor branch and writes the same label that branch sets on
        // supplierIsFactor. Any other code, passed as 1 by the factor branch, writes the other
        // label.
        switch (this.action) {
            case 0:
                ((TextView) this.fragment.binding.applicantIsFactor).setText("ندارم");
                return;
            default:
                ((TextView) this.fragment.binding.applicantIsFactor).setText("دارم");
                return;
        }
    }
}
