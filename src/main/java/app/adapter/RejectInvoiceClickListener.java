/*
 * Confirms that an invoice is rejected: on click it builds a ChangeStatusTask on the outer invoice
 * adapter with the status "ignored" and runs it. Each click creates and runs a new task. The task
 * receives the item's note, the amount, the dialog and a message built around the item's
 * customerPhone.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;
import helpers.ShapeUtils;
import helpers.UrlBuilder;

/**
 * Confirms the rejection of an invoice and starts the task that sends it.
 */
public final class RejectInvoiceClickListener implements View.OnClickListener  {

    public final InvoiceAdapter.OptionsClickListener holder;
    public final InvoiceModel item;
    public final int amount;
    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        // The message joins a fixed prefix, the item's customerPhone and a fixed suffix; the
        // dialog is passed through to the task rather than dismissed here.
        holder.outer.new ChangeStatusTask(item.note, "ignored", amount, dialog,
                ShapeUtils.join(UrlBuilder
                                .create("پیش فاکتور بر روی "),
                        item.customerPhone, " رد شد"))
                .execute();
    }

    public RejectInvoiceClickListener(final InvoiceAdapter.OptionsClickListener holder, final InvoiceModel item, final int amount, final Dialog dialog) {
        this.holder = holder;
        this.item = item;
        this.amount = amount;
        this.dialog = dialog;
    }
}
