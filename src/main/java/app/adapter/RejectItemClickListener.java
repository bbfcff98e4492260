package app.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Confirm button of the "reject this request?" dialog when other requests remain: the rejection is
 * sent and the list is refreshed once the server confirms.
 */
public final class RejectItemClickListener implements View.OnClickListener {

    public final int position;
    public final int kind;
    public final InvoiceCommodityAdapter2 adapter;
    public final Dialog dialog;

    public RejectItemClickListener(int position, int kind, InvoiceCommodityAdapter2 adapter, Dialog dialog) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        adapter.new RejectInvoiceItemTask(position, false, dialog).execute();
    }
}
