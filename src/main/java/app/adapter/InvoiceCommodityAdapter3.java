/*
 * Shows a numbered list of invoice commodity items, each row with an image, a title and,
 * optionally, detail and delete buttons. onCreateViewHolder stores the parent's context, and
 * onBindViewHolder uses that context to load images, so it relies on RecyclerView creating a
 * holder before binding it. The actionsVisible flag decides whether each bound row gets its button
 * listeners or has both buttons hidden. The listeners are built with the adapter and the row
 * position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.model.invoice.InvoiceModel;
import app.selection.SelectionHolder;
import app.bravitia.R;

import segments.FixSegmentBinding;
import helpers.UrlBuilder;
import imaging.ImageLoader;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceCommodityAdapter3 extends RecyclerView.Adapter {
    /**
     * Set true by the constructor; when false, rows bound afterwards hide their detail and delete
     * buttons.
     */
    public boolean actionsVisible;
    /**
     * Taken from the parent view group on each holder creation and used by onBindViewHolder for
     * image loading.
     */
    public Context context;
    /**
     * Holds the caller's list object itself, so getItemCount follows that list's current size.
     */
    public List<InvoiceModel> items;
    public SelectionHolder listener;

    public InvoiceCommodityAdapter3(ArrayList<InvoiceModel> items, SelectionHolder selectionHolder) {
        this.items = new ArrayList<>();
        this.items = items;
        this.listener = selectionHolder;
        this.actionsVisible = true;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        ((TextView) itemViewHolder.binding.indexText).setText(String.valueOf(i + 1));
        ImageLoader loader = ImageLoader.with(this.context);
        // The image request joins a fixed downloads base address with the item's
        // statusInfo.imageUrl and loads the result into the row's image view.
        ServiceRegistrar.buildImageRequest(UrlBuilder.create("https://shop.example/downloads/"), this.items.get(i).statusInfo.imageUrl, loader)
                .into((ShapeableImageView) itemViewHolder.binding.imageView, null);
        ((TextView) itemViewHolder.binding.titleText).setText(this.items.get(i).customerPhone);
        // Both listeners capture the bound position i; the early return keeps the buttons as they
        // are instead of hiding them.
        if (this.actionsVisible) {
            ((TextView) itemViewHolder.binding.detailButton).setOnClickListener(new ShowFullDialogListener(this, i));
            ((TextView) itemViewHolder.binding.deleteButton).setOnClickListener(new DeleteInvoiceClickListener(this, i));
            return;
        }
        ((TextView) itemViewHolder.binding.detailButton).setVisibility(View.GONE);
        ((TextView) itemViewHolder.binding.deleteButton).setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        // Inflates the selected commodity row layout, and the holder binds it once at creation.
        return new ItemViewHolder(h1_2.h(viewGroup, R.layout.recycler_item_invoice_selected_commodity, null));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
       public FixSegmentBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            this.binding = FixSegmentBinding.bind(view);
        }
    }
}
