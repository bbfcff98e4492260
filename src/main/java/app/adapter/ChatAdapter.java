/*
 * Renders AdInfo chat messages in two layouts, chosen per position. Type 0 is used when the item's
 * location equals "me", and type 1 otherwise. onCreateViewHolder builds a SentViewHolder for type
 * 0 and a ReceivedViewHolder for any other type. onBindViewHolder repeats the same getItemViewType
 * check, so each cast matches the holder that was created. Both holders look up the date and
 * message text views and fail fast if either is missing. Every row shows description as the
 * message and tehranTime as the date.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import ad.model.AdInfo;
import chat.ReceivedMessageBinding;
import ui.binding.ItemViewBinding;
import views.ViewFinder;

import java.util.ArrayList;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<AdInfo> messages;

    public ChatAdapter(ArrayList<AdInfo> messages) {
        this.messages = messages;
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    /**
     * Wraps the receive layout in a ReceivedMessageBinding, and its root must be a RelativeLayout
     * because it is cast to one.
     */
    public final class ReceivedViewHolder extends RecyclerView.ViewHolder {
        public ReceivedMessageBinding binding;

        public ReceivedViewHolder(@NonNull View view) {
            super(view);
            TextView dateText = (TextView) ViewFinder.findChild(view, R.id.txt_date);
            if (dateText != null) {
                TextView messageText = (TextView) ViewFinder.findChild(view, R.id.txt_message);
                if (messageText != null) {
                    binding = new ReceivedMessageBinding((RelativeLayout) view, dateText, messageText);
                    return;
                }
            }
            // Names the first id that was missing. If the date view was found, the message view
            // must be the absent one; otherwise txt_date is reported, including when both views
            // are missing.
            String missingId = view.getResources().getResourceName(dateText != null ? R.id.txt_message : R.id.txt_date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // Any viewType other than 0 gets the received layout.
        if (viewType == 0) {
            return new SentViewHolder(h1_2.h(parent, R.layout.recycler_item_chat_send_massage, null));
        }
        return new ReceivedViewHolder(h1_2.h(parent, R.layout.recycler_item_chat_recieve_massage, null));
    }

    public final class SentViewHolder extends RecyclerView.ViewHolder {
        public ItemViewBinding binding;

        public SentViewHolder(@NonNull View view) {
            super(view);
            TextView dateText = (TextView) ViewFinder.findChild(view, R.id.txt_date);
            if (dateText != null) {
                TextView messageText = (TextView) ViewFinder.findChild(view, R.id.txt_message);
                if (messageText != null) {
                    binding = new ItemViewBinding((RelativeLayout) view, dateText, messageText);
                    return;
                }
            }
            String missingId = view.getResources().getResourceName(dateText != null ? R.id.txt_message : R.id.txt_date);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AdInfo message = messages.get(position);
        // This check has to agree with the choice made in onCreateViewHolder; if they differed,
        // the cast below would throw ClassCastException.
        if (getItemViewType(position) == 0) {
            SentViewHolder sentViewHolder = (SentViewHolder) viewHolder;
            ((TextView) sentViewHolder.binding.messageText).setText(message.description);
            sentViewHolder.binding.dateText.setText(message.tehranTime);
            return;
        }
        ReceivedViewHolder receivedViewHolder = (ReceivedViewHolder) viewHolder;
        ((TextView) receivedViewHolder.binding.messageText).setText(message.description);
        ((TextView) receivedViewHolder.binding.dateText).setText(message.tehranTime);
    }

    // Messages sent by the current user use the "sent" layout
    @Override
    public final int getItemViewType(int position) {
        // equals is called on the location field, so a null location throws NullPointerException.
        // The comparison is case-sensitive, so "Me" counts as received.
        return messages.get(position).location.equals("me") ? 0 : 1;
    }
}
