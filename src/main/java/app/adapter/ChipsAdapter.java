/*
 * Shows titled chips in a RecyclerView, with two modes chosen by the public editable flag. The
 * constructor always sets editable to true; in that mode rows with a listener can be selected, and
 * the row whose code equals selectedId is highlighted. When editable is false, each row's delete
 * button removes the chip through RemoveChipListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.selection.SelectionCallback;
import app.bravitia.R;
import models.TitledItem;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class ChipsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TitledItem> items;
    /**
     * "-1" at start means no chip is highlighted unless some item's code is "-1".
     */
    public String selectedId = "-1";
    public SelectionCallback listener;
    public boolean editable;

    public ChipsAdapter(ArrayList items, SelectionCallback callback) {
        this.items = items;
        this.editable = true;
        this.listener = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from creation because binding uses it for text colors and
        // backgrounds.
        context = parent.getContext();
        View view;
        view = h1_2.h(parent, R.layout.chips_item, null);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChipViewHolder item = (ChipViewHolder) holder;
        item.title.setText(this.items.get(position).title);
        // In editable mode the delete button is hidden. Clicks and highlighting are set up only
        // when a listener exists.
        if (this.editable) {
            item.deleteButton.setVisibility(View.GONE);
            if (listener != null) {
                item.itemView.setOnClickListener(new SelectionClickListener(this, item));
                // The selected chip gets white text on the about-us background; every other chip
                // gets bravitia_g3 text on the chips background.
                if (items.get(item.getAdapterPosition()).code.equals(selectedId)) {
                    ViewInflater.applyTextColor(context, R.color.colorWhite, item.title);
                    h1_2.k(context, R.drawable.background_about_us, item.container);
                } else {
                    ViewInflater.applyTextColor(context, R.color.bravitia_g3, item.title);
                    h1_2.k(context, R.drawable.background_chips, item.container);
                }
            }
        } else {
            // In non-editable mode, deleting is the only click action.
            item.deleteButton.setOnClickListener(new RemoveChipListener(this, item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView deleteButton;
        public RelativeLayout container;

        public ChipViewHolder(View rootView) {
            super(rootView);
            title = rootView.findViewById(R.id.txt_chips);
            deleteButton = rootView.findViewById(R.id.btn_delete_chips);
            container = rootView.findViewById(R.id.layout);
        }
    }
}
