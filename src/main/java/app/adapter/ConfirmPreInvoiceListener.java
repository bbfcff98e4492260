/*
 * Confirm-button handler for a pre-invoice dialog. On click it builds a ChangeStatusTask on the
 * InvoiceAdapter reached through the given OptionsClickListener and executes it. The task asks for
 * status "confirmed" using the invoice's note and the stored position. It is also handed the
 * dialog and a Persian message built from the invoice's customerPhone.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;

import helper.StringHelper;

import helpers.UrlBuilder;

public final class ConfirmPreInvoiceListener implements View.OnClickListener {

    public final InvoiceModel invoice;
    public final InvoiceAdapter.OptionsClickListener owner;
    public final int position;
    public final Dialog dialog;

    public ConfirmPreInvoiceListener(InvoiceAdapter.OptionsClickListener listener, InvoiceModel preInvoice, int position, Dialog dialog) {

        this.owner = listener;
        this.invoice = preInvoice;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

            InvoiceAdapter.OptionsClickListener listener = this.owner;
            listener.outer.new ChangeStatusTask(this.invoice.note, "confirmed", this.position,
                    this.dialog, StringHelper.concat(UrlBuilder.create("پیش فاکتور بر روی "),
                    this.invoice.customerPhone, " تایید شد")).execute();
    }
}
