package sections;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Text rows shown above a list, such as its empty message. The list is held by reference, so
 * callers change it in place and then refresh the adapter.
 */
public final class HeaderAdapter extends RecyclerView.Adapter {

    public ArrayList<String> headers;

    public HeaderAdapter(ArrayList<String> headers) {
        this.headers = headers;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public final void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(headers.get(position));
    }

    @Override
    public int getItemCount() {
        return headers.size();
    }
}
