/*
 * Holds the scroll root, the invoice commodities list and a bottom view for the second
 * send-invoice step, each stored by the constructor as given.
 */
package ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds step 2 of the send-invoice flow: the invoice commodities list.
 */
public final class SendInvoiceStep2Binding {
    public final NestedScrollView root;

    public final RecyclerView recyclerInvoiceCommodities;

    public final View viewBottom;

    /**
     * All three views are stored with no null check.
     */
    public SendInvoiceStep2Binding(NestedScrollView root, RecyclerView recyclerInvoiceCommodities,
            View viewBottom) {
        this.root = root;
        this.recyclerInvoiceCommodities = recyclerInvoiceCommodities;
        this.viewBottom = viewBottom;
    }
}
