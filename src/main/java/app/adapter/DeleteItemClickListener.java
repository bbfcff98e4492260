package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;

/**
 * Confirm button of the "delete this pre-invoice?" dialog when other requests remain: the item is
 * disabled in place, the list is redrawn and the dialog closes.
 */
public final class DeleteItemClickListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final InvoiceCommodityAdapter2 adapter;
    public final Dialog dialog;

    public DeleteItemClickListener(int position, int kind, InvoiceCommodityAdapter2 adapter, Dialog dialog) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ((InvoiceModel) adapter.items.get(position)).settings.enabled = false;
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
