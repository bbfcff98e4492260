/*
 * Runnable that copies one customer field of an invoice into a text view in a
 * SendInvoiceFragment's binding, with kind choosing the field when run() executes.
 */
package app.invoice.send;

import android.widget.TextView;

import invoices.Invoice;

public final class HintTextRunnable implements Runnable {
    public final SendInvoiceFragment binding;
    public final Invoice item;
    public final int kind;

    public HintTextRunnable(SendInvoiceFragment binding, Invoice item, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void run() {
        // kind 0 writes customer.name into nameText; every other value, not only 1, writes
        // customer.title into titleText.
        switch (this.kind) {
            case 0:
                this.binding.binding.nameText.setText(this.item.customer.name);
                break;
            default:
                ((TextView) this.binding.binding.titleText).setText(this.item.customer.title);
        }
    }
}
