/*
 * Removes the chip at a fixed position and refreshes the whole list; because the position is
 * captured at creation, an earlier removal can shift it or put it out of range.
 */
package app.adapter;

import android.view.View;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final ChipListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.chips.remove(position);
        adapter.notifyDataSetChanged();
    }

    public RemoveItemClickListener(ChipListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
