/*
 * Shows mixed search results from a list of Objects, picking a view type from each item's runtime
 * class. WalletCardData is type 1, InvoiceModel 2, NameHolder 3, RegistrationForm 4 and anything
 * else 0. Every type uses the same row layout: onBindViewHolder switches the image, tag image and
 * supply/demand tag on or off, sets the text, and attaches a click listener built from this
 * adapter and the position. onCreateViewHolder stores the parent context that binds and listeners
 * use. Type 0 items are left as the recycled row was.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;
import app.model.invoice.InvoiceModel;
import imaging.ImageLoader;
import imageload.ImageRequest;
import helpers.UrlBuilder;
import registration.RegistrationForm;
import app.selection.ResponseCallback;
import units.NameHolder;
import app.bravitia.model.WalletCardData;
import views.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class SearchAdapter extends RecyclerView.Adapter {
    public ResponseCallback callback;
    public Context context;
    /**
     * Held as passed. The click listeners read items from it by position when clicked.
     */
    public List<Object> items;

    public final class SearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView image = null;
        public ImageView tagImage = null;
        public TextView suggestName = null;
        public RelativeLayout tagSupplyDemand = null;
        public TextView tagSupplyDemandText = null;

        /**
         * findViewById returns null for an id absent from the layout, so a missing view only fails
         * later, when it is bound.
         */
        public SearchViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img);
            this.tagImage = (ImageView) view.findViewById(R.id.img_tag);
            this.suggestName = (TextView) view.findViewById(R.id.txt_suggest_name);
            this.tagSupplyDemand = (RelativeLayout) view.findViewById(R.id.tag_supply_demand);
            this.tagSupplyDemandText = (TextView) view.findViewById(R.id.tag_supply_demand_text);
        }
    }

    public SearchAdapter(ArrayList items, ResponseCallback callback) {
        this.items = items;
        this.callback = callback;
    }

    /**
     * The checks run in this order, so an item matching several classes gets the first matching
     * type.
     */
    @Override
    public final int getItemViewType(int position) {
        if (this.items.get(position) instanceof WalletCardData) {
            return 1;
        }
        if (this.items.get(position) instanceof InvoiceModel) {
            return 2;
        }
        if (this.items.get(position) instanceof NameHolder) {
            return 3;
        }
        return this.items.get(position) instanceof RegistrationForm ? 4 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        // Profile row. The name uses url when it is non-blank after trimming, else subtitle.
        if (getItemViewType(position) == 1) {
            searchViewHolder.image.setVisibility(View.VISIBLE);
            searchViewHolder.tagSupplyDemand.setVisibility(View.INVISIBLE);
            searchViewHolder.tagImage.setVisibility(View.INVISIBLE);
            if (((WalletCardData) this.items.get(position)).url.trim().length() > 0) {
                searchViewHolder.suggestName.setText(((WalletCardData) this.items.get(position)).url.trim());
            } else {
                searchViewHolder.suggestName.setText(((WalletCardData) this.items.get(position)).subtitle.trim());
            }
            // A non-empty picture is loaded at 100x100. An empty one clears the image so a
            // recycled row shows no old picture.
            if (!((WalletCardData) this.items.get(position)).profile.picture.equals("")) {
                ImageLoader picasso = ImageLoader.with(this.context);
                ImageRequest request = ServiceRegistrar.buildImageRequest(UrlBuilder.create("https://media.example/downloads/"), ((WalletCardData) this.items.get(position)).profile.picture, picasso);
                request.options.resize(100, 100);
                request.into(searchViewHolder.image, null);
            } else {
                searchViewHolder.image.setImageDrawable(null);
            }
            searchViewHolder.itemView.setOnClickListener(new ProfileClickListener2(this, position));
            return;
        }
        if (getItemViewType(position) == 2) {
            searchViewHolder.image.setVisibility(View.INVISIBLE);
            searchViewHolder.tagSupplyDemand.setVisibility(View.VISIBLE);
            searchViewHolder.tagImage.setVisibility(View.INVISIBLE);
            searchViewHolder.suggestName.setText(((InvoiceModel) this.items.get(position)).customerPhone.trim());
            // customerName "supply" gets the red-bordered tag labelled supply ("عرضه"). Any other
            // value gets the primary-bordered tag labelled demand ("تقاضا").
            if (((InvoiceModel) this.items.get(position)).customerName.equals("supply")) {
                androidx.fragment.app.h1_2.k(this.context, R.drawable.border_red_round_rectangle, searchViewHolder.tagSupplyDemand);
                ViewInflater.setTextColorRes(this.context, R.color.colorRed, searchViewHolder.tagSupplyDemandText);
                searchViewHolder.tagSupplyDemandText.setText("عرضه");
            } else {
                androidx.fragment.app.h1_2.k(this.context, R.drawable.background_white_with_primary_border_round_rectangle2, searchViewHolder.tagSupplyDemand);
                ViewInflater.setTextColorRes(this.context, R.color.colorPrimaryDark, searchViewHolder.tagSupplyDemandText);
                searchViewHolder.tagSupplyDemandText.setText("تقاضا");
            }
            searchViewHolder.itemView.setOnClickListener(new CommodityClickListener2(this, position));
            return;
        }
        if (getItemViewType(position) == 3) {
            searchViewHolder.image.setVisibility(View.INVISIBLE);
            searchViewHolder.tagSupplyDemand.setVisibility(View.INVISIBLE);
            searchViewHolder.tagImage.setVisibility(View.VISIBLE);
            searchViewHolder.suggestName.setText(((NameHolder) this.items.get(position)).name.trim());
            // NameHolder rows show only the tag image and the trimmed name.
            searchViewHolder.itemView.setOnClickListener(new ItemActionListener(this, position, 1));
            return;
        }
        if (getItemViewType(position) == 4) {
            searchViewHolder.image.setVisibility(View.INVISIBLE);
            searchViewHolder.tagSupplyDemand.setVisibility(View.VISIBLE);
            searchViewHolder.tagImage.setVisibility(View.INVISIBLE);
            // RegistrationForm rows show the trimmed nationalCode with a gray tag labelled "پست".
            searchViewHolder.suggestName.setText(((RegistrationForm) this.items.get(position)).nationalCode.trim());
            androidx.fragment.app.h1_2.k(this.context, R.drawable.border_gray_round_rect, searchViewHolder.tagSupplyDemand);
            ViewInflater.setTextColorRes(this.context, R.color.bravitia_g3, searchViewHolder.tagSupplyDemandText);
            searchViewHolder.tagSupplyDemandText.setText("پست");
            searchViewHolder.itemView.setOnClickListener(new ProfileOrPostClickListener(this, position, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stores the parent's context for binds and click listeners. Every holder creation
        // overwrites it.
        this.context = viewGroup.getContext();
        return new SearchViewHolder(androidx.fragment.app.h1_2.h(viewGroup, R.layout.recycler_item_search_commodity, null));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
