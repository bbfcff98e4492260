package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;
import base.BaseActivity;

/**
 * Confirm button of the warning shown when the last pending request is deleted: the item is marked
 * inactive and, since nothing is left to send, the host screen closes.
 */
public final class DeleteLastItemClickListener implements View.OnClickListener {

    public final InvoiceCommodityAdapter2 adapter;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public DeleteLastItemClickListener(InvoiceCommodityAdapter2 adapter, int position, Dialog dialog, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((InvoiceModel) adapter.items.get(position)).settings.isActive = false;
        adapter.notifyDataSetChanged();
        // The hosting context must be a BaseActivity; it is finished before the dialog closes.
        ((BaseActivity) adapter.context).finish();
        dialog.dismiss();
    }
}
