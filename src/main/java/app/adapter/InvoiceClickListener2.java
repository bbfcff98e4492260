/*
 * Handles a click on an invoice history row by opening OpenInvoiceHandler with the invoice's
 * invoiceId as the "invoiceId" extra. It uses the adapter's context, then applies the null_
 * animation for both enter and exit.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.bravitia.R;
import invoices.Invoice;
import ir.ralteria.tamukandroidclient.ui.biz.invoices.OpenInvoiceHandler;

public final class InvoiceClickListener2 implements View.OnClickListener {

    public final InvoiceHistoryAdapter adapter;

    public final Invoice invoice;

    public InvoiceClickListener2(InvoiceHistoryAdapter adapter, Invoice invoice) {
        this.adapter = adapter;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View view) {
        InvoiceHistoryAdapter adapter = this.adapter;
        Intent intent = new Intent(adapter.context, OpenInvoiceHandler.class);
        intent.putExtra("invoiceId", this.invoice.invoiceId);
        // adapter.context is set in onCreateViewHolder. The cast on the next line requires it to
        // be an Activity.
        adapter.context.startActivity(intent);
        ((Activity) adapter.context).overridePendingTransition(R.anim.null_, R.anim.null_);
    }
}
