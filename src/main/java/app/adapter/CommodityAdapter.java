/*
 * Lists InvoiceModel items as cards. Each card shows an owner avatar and name, a city line, a
 * commodity image, a phone number and an email. It also has a tag whose backgrounds and text
 * depend on whether customerName equals "supply". The context is captured in onCreateViewHolder
 * and reused by binding and by the click handlers, so a holder must be created before any bind.
 * Tapping a card shows a short toast when isRefreshing is set. Otherwise it opens
 * AddEditCommodityFragment on the back stack, handing it the invoice and selectionState.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g1_2;
import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.invoice.AddEditCommodityFragment;
import app.invoice.InvoiceStep2Fragment;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionState;
import app.bravitia.R;
import views.ViewInflater;
import imaging.ImageLoader;
import imageload.ImageRequest;
import ui.binding.CommodityCardBinding;
import helpers.UrlBuilder;

import java.util.ArrayList;

public final class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<InvoiceModel> items;
    public SelectionState selectionState;
    /**
     * Set from the parent in onCreateViewHolder and null before that. The click handler casts it
     * to FragmentActivity, so the RecyclerView's context must be one.
     */
    public Context context;

    public CommodityAdapter(ArrayList<InvoiceModel> items, InvoiceStep2Fragment selectionState) {
        this.items = items;
        this.selectionState = selectionState;
    }

    /**
     * A single view type, so every row uses the same holder and layout.
     */
    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    public final class CommodityViewHolder extends RecyclerView.ViewHolder {
        public CommodityCardBinding binding;

        public CommodityViewHolder(View inflate) {
            super(inflate);
            binding = CommodityCardBinding.bindDisabled(inflate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();

        View inflate = h1_2.h(viewGroup, R.layout.recycler_item_others_commodity, null);

        return new CommodityViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final CommodityViewHolder holder = (CommodityViewHolder) viewHolder;

        final InvoiceModel invoice = items.get(i);

        // With an avatar present, it is loaded at 100x100 with the account icon as the
        // placeholder. Setting the icon explicitly in the else branch replaces any image a
        // recycled holder still shows.
        if (invoice.location.avatar != null) {

            final ImageLoader loader = ImageLoader.with(context);

            ImageRequest imageRequest = ServiceRegistrar.buildImageRequest(UrlBuilder.from("https://market.example/downloads/"), invoice.location.avatar.path, loader);

            imageRequest.options.resize(100, 100);

            imageRequest.placeholder(R.drawable.ic_account_circle_24px);
            imageRequest.into(holder.binding.avatarImage, null);
        } else {
            holder.binding.avatarImage.setImageResource(R.drawable.ic_account_circle_24px);
        }

        // Fall back to the plain name when no title is set
        if (invoice.location.title.trim().equals("")) {
            holder.binding.ownerNameText.setText(invoice.location.name);
        } else {
            holder.binding.ownerNameText.setText(invoice.location.title);
        }

        // Only the first line item is shown, through its toString(). An empty list falls back to a
        // fixed text.
        if (invoice.lineItems.size() > 0) {
            holder.binding.cityText.setText(invoice.lineItems.get(0).toString());
        } else {
            holder.binding.cityText.setText("\u0647\u0645\u0647 \u0634\u0647\u0631\u0647\u0627");
        }

        final ImageLoader loader = ImageLoader.with(context);
        // The commodity image is requested on every bind, showing ic_placeholder until the load
        // finishes.
        ServiceRegistrar.buildImageRequestWithPlaceholder(UrlBuilder.from("https://market.example/downloads/"), invoice.statusInfo.imagePath, loader, R.drawable.ic_placeholder).into(holder.binding.commodityImage, null);

        holder.binding.primaryText.setText(invoice.customerPhone);
        holder.binding.secondaryText.setText(invoice.customerEmail);

        // The match is exact and case-sensitive, so "Supply" or any other value takes the else
        // branch. A null customerName throws NullPointerException.
        if (invoice.customerName.equals("supply")) {

            h1_2.k(context, R.drawable.background_round_rectangle_red, holder.binding.tagLayout);
            g1_2.i(context, R.drawable.background_white_gray_bottom_circle, holder.binding.bottomLayout);
            ViewInflater.applyColor(context, R.color.colorWhite, holder.binding.tagText);
            holder.binding.tagText.setText("\u0639\u0631\u0636\u0647");
            g1_2.i(context, R.drawable.background_red_for_supply, holder.binding.cardLayout);
            g1_2.i(context, R.drawable.background_red_for_supply_search_layout, holder.binding.bottomLayout);

        } else {

            h1_2.k(context, R.drawable.background_round_rectangle_primary, holder.binding.tagLayout);
            g1_2.i(context, R.drawable.background_white_gray_bottom_circle, holder.binding.bottomLayout);
            ViewInflater.applyColor(context, R.color.colorWhite, holder.binding.tagText);
            holder.binding.tagText.setText("\u062a\u0642\u0627\u0636\u0627");
            g1_2.i(context, R.drawable.background_primary_for_demand, holder.binding.cardLayout);
            g1_2.i(context, R.drawable.background_blue_for_demand_search_layout, holder.binding.bottomLayout);

        }

        // Both branches set the visibility of requestedLayout and replace the click listener, so a
        // recycled holder never keeps the previous item's state or action.
        if (invoice.isRefreshing) {
            ((LinearLayout) holder.binding.requestedLayout).setVisibility(View.VISIBLE);
            holder.binding.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Toast.makeText(CommodityAdapter.this.context, "\u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0639\u0631\u0636\u0647\u060c \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062b\u0628\u062a \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            ((LinearLayout) holder.binding.requestedLayout).setVisibility(View.GONE);
            holder.binding.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FragmentManager fragmentManager = ((FragmentActivity) CommodityAdapter.this.context).getSupportFragmentManager();
                    AddEditCommodityFragment fragment = new AddEditCommodityFragment();
                    // The invoice captured here is the one bound to this row, so the editor opens
                    // on that item even after scrolling.
                    fragment.restore(invoice, false, null, true, CommodityAdapter.this.selectionState);
                    // 4097 is the value of FragmentTransaction.TRANSIT_FRAGMENT_OPEN. The fragment
                    // is added over android.R.id.content under the back-stack name "full_dialog",
                    // so pressing back removes it.
                    fragmentManager.beginTransaction().setTransition(4097).add(android.R.id.content, fragment, null).addToBackStack("full_dialog").commit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
