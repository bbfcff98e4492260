/*
 * Binds a list of NamedPlace values to a RecyclerView as chip rows. Each row shows the value's
 * toString text. Unless readOnly is set, each row also has a delete button whose click goes to a
 * RemoveItemListener2 built with this adapter and the row position.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;
import java.util.List;

import models.NamedPlace;

public final class ChipsAdapter2 extends RecyclerView.Adapter<ChipsAdapter2.ChipViewHolder> {
    public List<NamedPlace> chips = new ArrayList<>();
    public boolean readOnly;

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to it show only after a
     * notify call on this adapter.
     */
    public ChipsAdapter2(List<NamedPlace> chips, boolean readOnly) {
        this.chips = chips;
        this.readOnly = readOnly;
    }

    public final class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView chipText;
        public ImageView deleteButton;

        public ChipViewHolder(View itemView) {
            super(itemView);
            chipText = itemView.findViewById(R.id.txt_chips);
            deleteButton = itemView.findViewById(R.id.btn_delete_chips);
        }
    }

    @Override
    public final ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.fragment.app.h1_2.h(parent, R.layout.chips_item, null);
        ChipViewHolder chipViewHolder = new ChipViewHolder(view);
        return chipViewHolder;
    }

    @Override
    public final void onBindViewHolder(ChipViewHolder holder, int i) {
        // RecyclerView supplies position i. It must stay below chips.size(), the count that
        // getItemCount reports.
        holder.chipText.setText(chips.get(i).toString());
        if (readOnly)
            holder.deleteButton.setVisibility(View.GONE);
        else
            holder.deleteButton.setOnClickListener(new RemoveItemListener2(this, i));
    }

    @Override
    public final int getItemCount() {
        return chips.size();
    }
}
