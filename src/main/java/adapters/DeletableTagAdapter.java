/*
 * Shows a list of CategoryItem tags as rows, each with a text label and a cancel icon, keeping the
 * caller's list and listener in public fields. onCreateViewHolder inflates the row layout and
 * wraps its two required children in an IconTextRowBinding. onBindViewHolder fills the label from
 * the item's subtitle and attaches a DispatchClickListener, built with this adapter and the item,
 * to the icon. getItemCount reads the same list, so a caller that changes it must notify the
 * adapter.
 */
package adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.home.model.CategoryItem;

import app.adapter.DispatchClickListener;

import java.util.ArrayList;

import ui.binding.IconTextRowBinding;
import tags.TagDeleteListener;

import views.ViewInflater;
import views.ViewFinder;

public final class DeletableTagAdapter extends RecyclerView.Adapter {

    /**
     * Not read inside this class; it stays reachable through the adapter instance that each click
     * listener receives.
     */
    public TagDeleteListener listener;
    public ArrayList<CategoryItem> tags;

    public DeletableTagAdapter(ArrayList<CategoryItem> tags, TagDeleteListener listener) {
        this.tags = tags;
        this.listener = listener;
    }

    public final class DeletableTagViewHolder extends RecyclerView.ViewHolder {

        public IconTextRowBinding binding;

        public DeletableTagViewHolder(IconTextRowBinding itemBinding) {
            super(itemBinding.rootLayout);
            binding = itemBinding;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewInflater.inflate(parent, R.layout.widget_row_item_sharp_tags_deletable, parent, false);
        // missingId is advanced before each lookup so the exception below names the first child
        // not found: ic_cancel when the icon is absent, txt when only the text view is.
        int missingId = R.id.ic_cancel;
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(view, R.id.ic_cancel);
        if (iconView != null) {
            missingId = R.id.txt;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.txt);
            if (textView != null) {
                // The cast requires the inflated layout root to be a ConstraintLayout.
                IconTextRowBinding itemBinding = new IconTextRowBinding((ConstraintLayout) view, iconView, textView);
                return new DeletableTagViewHolder(itemBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final DeletableTagViewHolder viewHolder = (DeletableTagViewHolder) holder;
        final CategoryItem item = tags.get(position);

        viewHolder.binding.textView.setText(item.subtitle);

        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled row always acts on its current tag.
        viewHolder.binding.iconView.setOnClickListener(new DispatchClickListener(0x3, this, item));
    }


    @Override
    public int getItemCount() {
        return tags.size();
    }
}
