package app.callback;

import android.widget.TextView;

import app.invoice.send.SendInvoiceFragment;

/**
 * Posted view update of the invoice send screen: marks the applicant as having no official invoice.
 */
public final class FragmentViewTask implements Runnable {

    public final int kind;
    public final SendInvoiceFragment fragment;

    public FragmentViewTask(int kind, SendInvoiceFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((TextView) fragment.binding.applicantIsFactor).setText("ندارم");
    }
}
