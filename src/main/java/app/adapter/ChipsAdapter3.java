/*
 * Shows a list of TextItem chips in a RecyclerView, one view holder per item. readOnly starts as
 * true in the constructor and decides in onBindViewHolder whether each chip's delete button is
 * hidden or wired to a RecyclerClickListener in mode 0. That listener removes the item from this
 * adapter's shared items list and refreshes the adapter.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;

import models.TextItem;

public final class ChipsAdapter3 extends RecyclerView.Adapter {

    public boolean readOnly;
    /**
     * Held by reference to the caller's list, so removals made through RecyclerClickListener
     * change the caller's list too.
     */
    public ArrayList<TextItem> items;

    public ChipsAdapter3(ArrayList<TextItem> data) {
        items = data;
        //by default the adapter is readOnly
        readOnly = true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                     int viewType) {

        View view = androidx.fragment.app.h1_2.h(parent, R.layout.chips_item, null);
        ChipViewHolder chipViewHolder = new ChipViewHolder(view);
        return chipViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder vh = (ChipViewHolder) holder;
        vh.chipText.setText(items.get(position).text);

        // When readOnly is false, the button keeps the visibility set in its layout. The listener
        // captures the position at bind time, so correct removals depend on notifyDataSetChanged
        // rebinding every row.
        if (readOnly)
            vh.deleteButton.setVisibility(View.GONE);
        else
            vh.deleteButton.setOnClickListener(new RecyclerClickListener (this, position,
                    0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView chipText;
        public ImageView deleteButton;

        public ChipViewHolder(View view) {
            super(view);
            chipText = (TextView) view.findViewById(R.id.txt_chips);
            deleteButton = (ImageView) view.findViewById(R.id.btn_delete_chips);
        }
    }

}
