/*
 * Removes the row at a captured position from one of two adapters, then redraws the whole list.
 * Type 0 selects a DraggableImageAdapter, and any other value an AttributeAdapter.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RemoveItemListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public RemoveItemListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                DraggableImageAdapter draggableImageAdapter = (DraggableImageAdapter) this.adapter;
                int imageIndex = this.position;
                // List.remove shifts later items down one index, and an index out of range throws
                // IndexOutOfBoundsException.
                draggableImageAdapter.items.remove(imageIndex);
                // Redrawing every row rebinds each listener with its new index after the shift.
                draggableImageAdapter.notifyDataSetChanged();
                return;
            default:
                AttributeAdapter attributeAdapter = (AttributeAdapter) this.adapter;
                int attributeIndex = this.position;
                attributeAdapter.items.remove(attributeIndex);
                attributeAdapter.notifyDataSetChanged();
                return;
        }
    }
}
