package app.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Confirm button of the warning shown when the last pending request is rejected: the rejection is
 * sent and the host screen closes once the server confirms.
 */
public final class RejectLastItemClickListener implements View.OnClickListener {

    public final InvoiceCommodityAdapter2 adapter;
    public final int position;
    public final Dialog dialog;

    public RejectLastItemClickListener(InvoiceCommodityAdapter2 adapter, int position, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        adapter.new RejectInvoiceItemTask(position, true, dialog).execute();
    }
}
