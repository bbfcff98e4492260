/*
 * Shows a list of UnitEntry items as rows, with each entry's key as the title and its label as the
 * description. Each row also has a delete button unless readOnly is set. The view holder looks up
 * its three views once when it is created. Binding fills in the text and, when editing is allowed,
 * wires the delete click to a RemoveItemListener built from this adapter, the row position and 1.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;

import units.UnitEntry;

public final class AttributeAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference from the constructor, so the row count and the row contents always come
     * from the caller's list, and any change to it needs a notify call before it shows.
     */
    public ArrayList<UnitEntry> items;
    /**
     * Read on every bind, so changing it only affects rows bound afterwards unless the list is
     * refreshed.
     */
    public boolean readOnly;

    public AttributeAdapter(ArrayList attributes) {
        items = attributes;
        readOnly = false;
    }

    public final class AttributeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView descText;
        public ImageView deleteButton;

        public AttributeViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title);
            descText = view.findViewById(R.id.txt_desc);
            deleteButton = view.findViewById(R.id.btn_delete);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = h1_2.h(parent, R.layout.recycler_item_add_edit_attribute, null);

        return new AttributeViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        AttributeViewHolder holder = (AttributeViewHolder) viewHolder;

        holder.titleText.setText(items.get(i).key);
        holder.descText.setText(items.get(i).label);

        // In read-only mode the delete button is hidden instead of wired up
        if (readOnly)
            holder.deleteButton.setVisibility(View.GONE);
        else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // The index i is fixed when the row is bound, so the listener keeps the position the
            // row had at that moment.
            holder.deleteButton.setOnClickListener(new RemoveItemListener(AttributeAdapter.this, i, 1));
        }
    }
}
