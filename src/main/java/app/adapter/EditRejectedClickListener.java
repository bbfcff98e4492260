/*
 * Handles the click that rejects an invoice edit. It starts a ChangeStatusTask on the outer
 * InvoiceAdapter instance, reached through parentListener.outer. The task sets the invoice's
 * status to "editedRejected" and receives the row position, the dialog and a message built from
 * item.customerPhone.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;

public final class EditRejectedClickListener implements View.OnClickListener {

    public final InvoiceAdapter.OptionsClickListener parentListener;
    public final InvoiceModel item;
    public final int position;
    public final Dialog dialog;

    public EditRejectedClickListener(InvoiceAdapter.OptionsClickListener parentListener, InvoiceModel item, int position, Dialog dialog) {
        this.parentListener = parentListener;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        parentListener.outer.new ChangeStatusTask(item.invoiceId, "editedRejected", position, dialog,
                "درخواست ویرایش بر روی " + item.customerPhone + " رد شد").execute();
    }
}
