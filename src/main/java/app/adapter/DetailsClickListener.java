/*
 * Captures the adapter, the row holder and the model. A click on the header installs an
 * OpenFullDialogListener on that same header view.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import app.model.invoice.InvoiceModel;

public final class DetailsClickListener implements View.OnClickListener {

    public final InvoiceCommodityAdapter adapter;
    public final InvoiceCommodityAdapter.CommodityViewHolder holder;
    public final InvoiceModel model;

    /**
     * The holder and the model are passed along so that OpenFullDialogListener can reach the
     * adapter and the model through this listener.
     */
    public DetailsClickListener(InvoiceCommodityAdapter adapter, InvoiceCommodityAdapter.CommodityViewHolder vh, InvoiceModel model) {
        this.adapter = adapter;
        this.holder = vh;
        this.model = model;
    }

    // Installs the handler that opens the editor on the next click.
    @Override
    public void onClick(View v) {
        ((TextView) holder.binding.headerView).setOnClickListener(new OpenFullDialogListener(this));
    }
}
