/*
 * Scrolls the activity's message list smoothly to its last entry when run.
 */
package app.invoice.send;

import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

public final class RecyclerScrollRunnable implements Runnable {

    public final SendInvoiceActivity activity;

     public RecyclerScrollRunnable(SendInvoiceActivity SendInvoiceActivity) {
            this.activity = SendInvoiceActivity;
        }

        /**
         * The target is the item count minus one, so an empty adapter would give -1;
         * SendInvoiceLayoutUpdater posts this only when the count is above zero.
         */
        @Override
        public final void run() {
            ((RecyclerView) this.activity.binding.messagesLayout.messagesList).smoothScrollToPosition(this.activity.messageAdapter.getItemCount() - 1);
        }

}
