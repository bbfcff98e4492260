/*
 * Displays read-only CategoryItem tags, each as a BravitiaTag whose label is the item's subtitle.
 * onCreateViewHolder inflates the row, checks for its one required child and wraps both in a
 * PrimaryLightBorderedButtonBinding held by a TagViewHolder. onBindViewHolder only sets the label.
 * SentResumeAdapter builds a new one of these for each card it binds, to show that card's tag
 * list.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.home.model.CategoryItem;

import layouts.PrimaryLightBorderedButtonBinding;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

import java.util.ArrayList;

import views.ViewInflater;
import views.ViewFinder;

public final class SharpTagAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; getItemCount and binding both read it, so a change in size shows only
     * after the adapter is notified.
     */
    public ArrayList<CategoryItem> tags;

    public SharpTagAdapter(ArrayList<CategoryItem> tags) {
        this.tags = tags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout root must be a ConstraintLayout containing a BravitiaTag with id tag, or
        // creation fails.
        View view = ViewInflater.inflate(parent, R.layout.widget_row_item_sharp_tags, parent, false);
        BravitiaTag tag = (BravitiaTag) ViewFinder.findChildViewById(view, R.id.tag);
        if (tag == null) {
            String resourceName = view.getResources().getResourceName(R.id.tag);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        PrimaryLightBorderedButtonBinding itemBinding = new PrimaryLightBorderedButtonBinding((ConstraintLayout) view, tag);

        return new TagViewHolder(itemBinding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final TagViewHolder viewHolder = (TagViewHolder) holder;
        CategoryItem item = tags.get(position);

        // The label is the only per-item state, so rebinding a recycled holder fully replaces what
        // it shows.
        viewHolder.binding.tag.setLabel(item.subtitle);
    }


    public final class TagViewHolder extends RecyclerView.ViewHolder {

        public PrimaryLightBorderedButtonBinding binding;

        public TagViewHolder(PrimaryLightBorderedButtonBinding itemBinding) {

            super(itemBinding.rootLayout);
            binding = itemBinding;
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
