/*
 * Binds a list of strings to chip views in a RecyclerView, and two flags decide which click
 * handlers each chip gets. onCreateViewHolder inflates the chip layout, and the holder keeps the
 * text and delete-icon views. onBindViewHolder sets the text, then either hides the delete icon or
 * wires it to a remove listener, and may also make the whole chip clickable. The list is held by
 * reference, so the item count always follows its current size.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

public final class ChipListAdapter extends RecyclerView.Adapter {
    /**
     * When true, onBindViewHolder attaches a SearchTagClickListener to the whole item view; only
     * the three-argument constructor sets it.
     */
    public boolean deletable;
    public Context context;
    /**
     * When true, the delete icon is hidden instead of getting a RemoveItemClickListener.
     */
    public boolean readOnly;

    public final class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView chipText;
        public ImageView deleteButton;

        public ChipViewHolder(View view) {
            super(view);
            this.chipText = (TextView) view.findViewById(R.id.txt_chips);
            this.deleteButton = (ImageView) view.findViewById(R.id.btn_delete_chips);
        }
    }

    public List<String> chips;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChipViewHolder(h1_2.h(viewGroup, R.layout.chips_item, null));
    }

    /**
     * Starts empty with both flags off, so every chip shows a working delete icon and the chip
     * body has no click handler.
     */
    public ChipListAdapter() {
        this.chips = new ArrayList();
        this.readOnly = false;
        this.deletable = false;
    }

    public ChipListAdapter(List<String> list) {
        this.chips = new ArrayList();
        this.deletable = false;
        this.chips = list;
        this.readOnly = false;
    }

    /**
     * Turns both flags on, so chips hide the delete icon but react to taps on the whole chip; this
     * is the only constructor that sets context, and the fresh list on the next line is replaced
     * at once by the argument.
     */
    public ChipListAdapter(ArrayList<String> arrayList, BaseActivity baseActivity) {
        this.chips = new ArrayList();
        this.chips = arrayList;
        this.readOnly = true;
        this.deletable = true;
        this.context = baseActivity;
    }

    @Override
    public final int getItemCount() {
        return this.chips.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int i) {
        ChipViewHolder chipViewHolder = (ChipViewHolder) holder;
        chipViewHolder.chipText.setText((CharSequence) this.chips.get(i));
        if (this.readOnly) {
            chipViewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            // The listener captures the bind index i, so it acts on that index until the row is
            // bound again.
            chipViewHolder.deleteButton.setOnClickListener(new RemoveItemClickListener(this, i));
        }

        // Checked separately from readOnly, so with both flags on a chip gets the whole-item
        // listener and no delete icon.
        if (this.deletable) {
            chipViewHolder.itemView.setOnClickListener(new SearchTagClickListener(this, i));
        }

    }
}
