/*
 * Handles the confirm button of a dialog tied to one list position, with type choosing between two
 * list owners. Type 0 casts the wrapped listener to InvoiceItemAdapter.Owner, marks the invoice at
 * index inactive, refreshes the list and finishes the hosting activity. Any other type casts it to
 * DeleteInvoiceClickListener and removes the row at index from that owner's list. Both paths
 * dismiss the dialog last.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

import app.model.invoice.InvoiceModel;
import base.BaseActivity;

public final class DialogActionClickListener implements View.OnClickListener {

    public final int type;
    public final View.OnClickListener listener;
    public final int index;
    public final Dialog dialog;

    public DialogActionClickListener(View.OnClickListener listener, int index, Dialog dialog, int type) {
        this.type = type;
        this.listener = listener;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Throws ClassCastException if the listener paired with type 0 is not an Owner.
                // The index must still be in range when the click happens.
                InvoiceItemAdapter.Owner clickListener = (InvoiceItemAdapter.Owner) listener;
                InvoiceModel invoice = (InvoiceModel) clickListener.adapter.items.get(index);
                invoice.settings.isActive = false;
                clickListener.adapter.notifyDataSetChanged();

                ((BaseActivity) clickListener.adapter.context).finish();
                dialog.dismiss();
                break;
            default:
                DeleteInvoiceClickListener listener1 = (DeleteInvoiceClickListener) listener;
                // List.remove shifts every later row down by one, so an index captured earlier for
                // a later row now points one row further on.
                listener1.owner.items.remove(index);
                listener1.owner.notifyDataSetChanged();
                dialog.dismiss();
                break;
        }
    }
}
