/*
 * Handles a click by starting a new ChangeStatusTask that moves the commodity, identified by its
 * note, to the "canceled" status. The task also gets the row position, the dialog and a message
 * built from the commodity's customerPhone.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;
import helpers.UrlBuilder;
import helpers.ShapeUtils;

public final class DialogCancelListener implements View.OnClickListener {

    public final InvoiceAdapter.OptionsClickListener holder;

    public final InvoiceModel commodity;

    public final int position;

    public final Dialog dialog;

    public DialogCancelListener(InvoiceAdapter.OptionsClickListener holder, InvoiceModel commodity, int position, Dialog dialog) {
        this.holder = holder;
        this.commodity = commodity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // ChangeStatusTask is an inner class of InvoiceAdapter, so it is created through
        // holder.outer. Each click builds and executes a fresh task.
        this.holder.outer.new ChangeStatusTask(this.commodity.note, "canceled", this.position, this.dialog,
                ShapeUtils.joinText(UrlBuilder.create("درخواست بر روی "), this.commodity.customerPhone, " لغو شد")).execute();
    }
}
