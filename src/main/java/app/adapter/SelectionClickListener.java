/*
 * On click, reports the clicked chip's id through the adapter's listener, stores it as selectedId,
 * and redraws every chip.
 */
package app.adapter;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final ChipsAdapter holder;

    public final ChipsAdapter.ChipViewHolder viewHolder;

    public SelectionClickListener(ChipsAdapter adapter, ChipsAdapter.ChipViewHolder chipViewHolder) {
        this.holder = adapter;
        this.viewHolder = chipViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // getAdapterPosition is read at click time, so it reflects where the row is now rather
        // than where it was bound.
        this.holder.listener.onError(this.holder.items.get(this.viewHolder.getAdapterPosition()).id);
        this.holder.selectedId = this.holder.items.get(this.viewHolder.getAdapterPosition()).id;
        this.holder.notifyDataSetChanged();
    }
}
