/*
 * Lists `FormFields` invoices in a `RecyclerView`, showing each invoice and expiry date cut to its
 * first ten characters. Each row's download button gets a `DownloadClickListener` built from this
 * adapter, the row's holder and its position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import views.ViewInflater;
import app.callback.UrlCallback;
import form.data.FormFields;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceDateAdapter extends RecyclerView.Adapter {
    public final List<FormFields> items;
    public final UrlCallback listener;
    /**
     * Stays null until the first `onCreateViewHolder` call sets it from the parent.
     */
    public Context context;


    public InvoiceDateAdapter(ArrayList<FormFields> items, UrlCallback listener) {
        this.items = items;
        this.listener = listener;

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InvoiceDateAdapter.InvoiceViewHolder invoiceViewHolder = (InvoiceDateAdapter.InvoiceViewHolder) holder;

        // Only the date part (yyyy-MM-dd) is shown
        invoiceViewHolder.dateText.setText(items.get(position).invoiceDate.substring(0, 10));
        // Both date strings must have at least ten characters, or `substring` throws
        // `StringIndexOutOfBoundsException`. A null string throws `NullPointerException`.
        invoiceViewHolder.expiryText.setText(items.get(position).expireDate.substring(0, 10));


        // The position is captured at bind time, and a new listener replaces the old one on each
        // bind.
        invoiceViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, invoiceViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // `attachToRoot` is false because the `RecyclerView` adds the row itself.
        View v = ViewInflater.inflate(parent, R.layout.recycler_invoice_list_with_date_for_pdf, parent, false);
        return new InvoiceViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final class InvoiceViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView expiryText;

        public ImageView downloadButton;

        /**
         * The three views are not null-checked, so a layout lacking one of these ids fails later,
         * when binding uses it.
         */
        public InvoiceViewHolder(View itemView) {
            super(itemView);
            this.dateText = itemView.findViewById(R.id.invoice_date_for_pdf);
            this.expiryText = itemView.findViewById(R.id.invoice_date_for_pdf_exoire);
            this.downloadButton = itemView.findViewById(R.id.invoice_download);


        }
    }
}
