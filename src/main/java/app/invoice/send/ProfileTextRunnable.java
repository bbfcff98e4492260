/*
 * Runnable that writes one customer field of an invoice into a text view in a
 * SendInvoiceFragment's binding, with kind choosing the field when run() executes.
 */
package app.invoice.send;

import android.widget.TextView;

import invoices.Invoice;

public final class ProfileTextRunnable implements Runnable {
    public final SendInvoiceFragment binding;
    public final Invoice item;
    public final int kind;

    public ProfileTextRunnable(SendInvoiceFragment binding, Invoice item, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void run() {
        // kind 0 copies customer.mobile into mobileText; every other value, not only 1, copies
        // customer.identifier into identifierText.
        switch (this.kind) {
            case 0:
                ((TextView) this.binding.binding.mobileText).setText(this.item.customer.mobile);
                break;
            default:
                ((TextView) this.binding.binding.identifierText).setText(this.item.customer.identifier);
        }
    }
}
