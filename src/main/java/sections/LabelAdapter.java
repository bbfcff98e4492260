package sections;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;

import java.util.ArrayList;

import listeners.TransactionsRefreshCallback;

/**
 * Error rows shown in place of a list: each shows its message with a try-again button that asks
 * the listener to load the list again. The list is held by reference, so callers change it in
 * place and then refresh the adapter.
 */
public final class LabelAdapter extends RecyclerView.Adapter {

    public ArrayList<String> labels;
    public TransactionsRefreshCallback listener;

    public LabelAdapter(ArrayList<String> labels, TransactionsRefreshCallback listener) {
        this.labels = labels;
        this.listener = listener;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public final void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BravitiaErrorScreen errorScreen = new BravitiaErrorScreen(parent.getContext(), null);
        errorScreen.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(errorScreen) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BravitiaErrorScreen errorScreen = (BravitiaErrorScreen) holder.itemView;
        errorScreen.setErrorMessage(labels.get(position));
        errorScreen.setOnClickListener(() -> listener.onRefresh());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
