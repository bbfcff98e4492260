/*
 * Lists the commodities chosen for an invoice as numbered rows with an image and a name. When
 * editable, each row also gets edit and delete buttons. The holder wraps a FixSegmentBinding. Bind
 * rounds the image, writes a 1-based number, loads the image from the download base plus
 * statusInfo.filePath, and shows customerPhone. DeleteDialogListener reads commodities and context
 * back from this adapter, so both must stay current.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import helpers.UrlBuilder;
import app.model.invoice.InvoiceModel;
import app.selection.SelectionView;
import helpers.ShapeUtils;
import segments.FixSegmentBinding;
import imaging.ImageLoader;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.ArrayList;
import java.util.List;

public final class SelectedCommodityAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Replaced by the constructor's list, which is held by reference; getItemCount follows its
     * size.
     */
    public List<InvoiceModel> commodities = new ArrayList<>();
    public SelectionView listener;
    /**
     * Decides whether rows get edit and delete listeners or have both buttons hidden.
     */
    public boolean editable;

    public final class SelectedCommodityViewHolder extends RecyclerView.ViewHolder {
        public FixSegmentBinding binding;

        public SelectedCommodityViewHolder(View view) {
            super(view);
            this.binding = FixSegmentBinding.bind(view);
        }
    }

    public SelectedCommodityAdapter(List<InvoiceModel> list, SelectionView selectionView, boolean editable) {
        this.commodities = list;
        this.listener = selectionView;
        this.editable = editable;
    }

    @Override
    public final int getItemCount() {
        return this.commodities.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final SelectedCommodityViewHolder selectedCommodityViewHolder = (SelectedCommodityViewHolder) holder;
        ShapeableImageView shapeableImageView = (ShapeableImageView) selectedCommodityViewHolder.binding.imageView;
        ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = ShapeUtils.toBuilder(shapeAppearanceModel, shapeAppearanceModel);
        ShapeUtils.applyCornerSize(this.context, R.dimen._8cdp, builder, builder, shapeableImageView);
        ((TextView) selectedCommodityViewHolder.binding.numberText).setText(String.valueOf(i + 1));
        // Unlike the other adapters' image loads, no placeholder is set here.
        ServiceRegistrar.buildImageRequest(UrlBuilder.start("https://files.example/downloads/"), ((InvoiceModel) this.commodities.get(i)).statusInfo.filePath, ImageLoader.get(this.context)).into((ShapeableImageView) selectedCommodityViewHolder.binding.imageView, null);
        ((TextView) selectedCommodityViewHolder.binding.nameText).setText(((InvoiceModel) this.commodities.get(i)).customerPhone);
        if (this.editable) {
            ((TextView) selectedCommodityViewHolder.binding.editButton).setOnClickListener(new ShowEditFullDialogListener(this, i));
            ((TextView) selectedCommodityViewHolder.binding.deleteButton).setOnClickListener(new DeleteDialogListener(this, i));
            // Returning skips the hiding below, so editable rows keep both buttons visible.
            return;
        }
        ((TextView) selectedCommodityViewHolder.binding.editButton).setVisibility(View.GONE);
        ((TextView) selectedCommodityViewHolder.binding.deleteButton).setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Set from the parent before any bind; bind uses it for corner size and image loading, and
        // DeleteDialogListener uses it to build its dialog.
        this.context = viewGroup.getContext();
        return new SelectedCommodityViewHolder(h1_2.h(viewGroup, R.layout.recycler_item_invoice_selected_commodity, null));
    }
}
