/*
 * Activity-side deferred work with two jobs picked by an integer code: recording the header
 * height, or refreshing the chat message list. Both jobs read and write fields of
 * SendInvoiceActivity directly. The list job may create the message adapter that
 * RecyclerScrollRunnable later reads.
 */
package app.invoice.send;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatAdapter;
import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.biz.invoices.dos.send.SendInvoiceActivity;

public final class SendInvoiceLayoutUpdater implements Runnable {

    public final int action;
    public final SendInvoiceActivity activity;

     public SendInvoiceLayoutUpdater(SendInvoiceActivity SendInvoiceActivity, int i) {
            this.action = i;
            this.activity = SendInvoiceActivity;
        }

        @Override
        public final void run() {
            switch (this.action) {
                case 0:
                    // getMeasuredHeight is zero before the header has been measured, so this value
                    // only means something after layout. For example, a 200 px header plus a 10 px
                    // dimension stores 210.
                    this.activity.headerHeight = this.activity.binding.headerView.getMeasuredHeight() + ((int) this.activity.context.getResources().getDimension(R.dimen._10cdp));
                    return;
                default:
                    // The first message replaces the empty placeholder with the list
                    if (this.activity.chat.items.size() == 1) {
                        ((TextView) this.activity.binding.messagesLayout.emptyText).setVisibility(View.GONE);
                        ((RecyclerView) this.activity.binding.messagesLayout.messagesList).setVisibility(View.VISIBLE);
                        ChatAdapter adapter = this.activity.messageAdapter = new ChatAdapter(this.activity.chat.items);
                        ((RecyclerView) this.activity.binding.messagesLayout.messagesList).setAdapter(adapter);
                    } else {
                        // Any list size other than one relies on messageAdapter having been
                        // created earlier; if it is still null this line throws.
                        this.activity.messageAdapter.notifyDataSetChanged();
                    }
                    // The count check keeps RecyclerScrollRunnable from asking for position -1.
                    // After the first message the count is 1, so the list scrolls to position 0.
                    if (this.activity.messageAdapter.getItemCount() > 0) {
                        ((RecyclerView) this.activity.binding.messagesLayout.messagesList).post(new RecyclerScrollRunnable(this.activity));
                    }
                    return;
            }
        }

}
