/*
 * Removes the chip at a fixed index from `ChipsAdapter2`'s `chips` list and redraws the whole
 * list.
 */
package app.adapter;

import android.view.View;

public final class RemoveItemListener2 implements View.OnClickListener {

    public final ChipsAdapter2 adapter;

    public final int position;

    @Override
    public final void onClick(View v) {
        // The index is fixed when the listener is made, so it must still be inside `chips` at
        // click time.
        adapter.chips.remove(position);
        adapter.notifyDataSetChanged();
    }

    public RemoveItemListener2(ChipsAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
