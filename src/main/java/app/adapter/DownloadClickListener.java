/*
 * One click listener with two uses, and the constructor that is called fixes the kind. With kind
 * 0, from the Owner constructor, a StatusUpdateTask is started for the item with the flag true and
 * the given dialog. With kind 1, from the InvoiceDateAdapter constructor, the row's download
 * button is tinted green and the item's URL and file name are passed to the adapter's listener.
 */
package app.adapter;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.bravitia.R;

import java.net.MalformedURLException;
import java.net.URL;

import compat.ContextCompatHelper;

public final class DownloadClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int position;
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                InvoiceItemAdapter.Owner listener = (InvoiceItemAdapter.Owner)this.target;
                int btnEditId = this.position;
                Dialog dialog = (Dialog)this.extra;

                listener.adapter.new StatusUpdateTask(btnEditId, true, dialog).execute();
                return;
            case 1:
            default:
                InvoiceDateAdapter.InvoiceViewHolder holder = (InvoiceDateAdapter.InvoiceViewHolder)extra;

                try {
                    // The tint is applied before the URL is parsed, so the button stays green even
                    // when parsing fails and the listener is never called.
                    holder.downloadButton.setColorFilter(ContextCompatHelper.getColor(((InvoiceDateAdapter)this.target).context, R.color.colorGreen));
                    // new URL throws MalformedURLException when the string has no known protocol,
                    // such as "files/a.pdf". That exception is caught below, printed and otherwise
                    // ignored.
                    URL url = new URL((((InvoiceDateAdapter)this.target).items.get(this.position)).url);
                    String fname = (((InvoiceDateAdapter)this.target).items.get(this.position)).fileName;
                    Log.d("TestApplicationTag", "position : "+this.position+" url :"+url+" file name : "+fname);
                    ((InvoiceDateAdapter)this.target).listener.onUrlResult(url, fname);
                } catch (MalformedURLException ex) {
                    ex.printStackTrace();
                }
        }
    }

    public DownloadClickListener(InvoiceDateAdapter invoiceDateAdapter, InvoiceDateAdapter.InvoiceViewHolder mHolder, int itemPosition) {
        super();
        // Kind 1 makes onClick read target as an InvoiceDateAdapter and extra as its row holder.
        this.kind = 1;
        this.target = invoiceDateAdapter;
        this.extra = mHolder;
        this.position = itemPosition;
    }

    public DownloadClickListener(InvoiceItemAdapter.Owner listener, int itemPosition, Dialog dialog) {
        super();
        // Kind 0 makes onClick read target as an Owner and extra as a Dialog.
        this.kind = 0;
        this.target = listener;
        this.position = itemPosition;
        this.extra = dialog;
    }
}
