/*
 * Lists suggestion strings using the search-commodity row layout. Each row shows only the name
 * text and the tag image, and the main image and the tag layout are hidden on every bind. A click
 * on a row goes to an ItemActionListener built from this adapter, the row position and 0.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.ResponseCallback;
import app.bravitia.R;

import java.util.ArrayList;
import java.util.List;

public final class SuggestAdapter extends RecyclerView.Adapter {
    public List<String> items;
    public ResponseCallback callback;

    public SuggestAdapter(ArrayList strings, ResponseCallback callback) {
        items = strings;
        this.callback = callback;
    }

    public final class SuggestViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView tagImageView;
        public TextView suggestNameText;
        public RelativeLayout tagLayout;

        public SuggestViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img);
            tagImageView = (ImageView) view.findViewById(R.id.img_tag);
            suggestNameText = (TextView) view.findViewById(R.id.txt_suggest_name);
            tagLayout = (RelativeLayout) view.findViewById(R.id.tag_supply_demand);
            TextView tagSupplyDemandText = (TextView) view.findViewById(R.id.tag_supply_demand_text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // The row is inflated with a null root, so no layout parameters are taken from the parent
        // at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_search_commodity, null);

        return new SuggestViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SuggestViewHolder holder = (SuggestViewHolder) viewHolder;

        // These visibilities are reset on every bind, so recycled rows never show a leftover
        // state. INVISIBLE keeps the views' space in the layout, unlike GONE.
        holder.imageView.setVisibility(View.INVISIBLE);
        holder.tagLayout.setVisibility(View.INVISIBLE);
        holder.tagImageView.setVisibility(View.VISIBLE);

        String text = this.items.get(i);
        holder.suggestNameText.setText(text);

        // The position i is fixed at bind time and passed to the listener together with this
        // adapter.
        holder.itemView.setOnClickListener(new ItemActionListener(this, i, 0));
    }
}
