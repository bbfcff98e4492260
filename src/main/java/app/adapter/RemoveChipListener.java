/*
 * Removes the clicked chip, using the holder's current adapter position so that earlier removals
 * do not shift the wrong item. It then tells the selection callback through onDismiss and redraws
 * every row.
 */
package app.adapter;

import android.view.View;

import app.selection.SelectionCallback;
import models.TitledItem;

public final class RemoveChipListener implements View.OnClickListener {

    public final ChipsAdapter adapter;
    public final ChipsAdapter.ChipViewHolder item;

    public RemoveChipListener(ChipsAdapter adapter, ChipsAdapter.ChipViewHolder chipViewHolder) {
        this.adapter = adapter;
        this.item = chipViewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.items.remove(item.getAdapterPosition());
        SelectionCallback callback = adapter.listener;
        new TitledItem();
        callback.onDismiss();
        adapter.notifyDataSetChanged();
    }
}
