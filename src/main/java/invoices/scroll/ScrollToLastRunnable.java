/*
 * Runnable that smooth-scrolls the activity's messages list to its final adapter position, reading
 * the item count when it runs, so items added before it runs are included.
 */
package invoices.scroll;

import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.show.ShowInvoiceActivity;

public final class ScrollToLastRunnable implements Runnable {
    public final ShowInvoiceActivity activity;

    public ScrollToLastRunnable(ShowInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ShowInvoiceActivity activity = this.activity;
        // Move the list to its last item.
        ((RecyclerView) activity.binding.content.messagesList).smoothScrollToPosition(activity.adapter.getItemCount() - 1);
    }
}
