/*
 * Shows a list of CategoryItem tags as rows, each with the item's subtitle and a cancel icon whose
 * clicks go to a RecyclerClickListener built with this adapter and the row position.
 * onCreateViewHolder inflates the row layout and requires both the icon and the text view before
 * wrapping them in a RowBinding. onBindViewHolder then reads the tag at that position from the
 * public tags list. The list and the EditListener are kept as passed in, so the caller owns the
 * list and its changes.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import app.adapter.RecyclerClickListener;
import app.home.model.CategoryItem;
import app.bravitia.callbacks.RowBinding;
import app.callback2.EditListener;
import views.ViewInflater;
import views.ViewFinder;

import java.util.ArrayList;

public final class DeletableTagsAdapter extends RecyclerView.Adapter<DeletableTagsAdapter.DeletableTagViewHolder> {
    public EditListener listener;
    public ArrayList<CategoryItem> tags;

    public DeletableTagsAdapter(ArrayList<CategoryItem> categoryItems, EditListener tagsCallback) {
        this.tags = categoryItems;
        this.listener = tagsCallback;
    }

    @Override
    public final DeletableTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = ViewInflater.inflate(viewGroup, R.layout.widget_row_item_round_tags_deletable, viewGroup, false);
        // i2 is set to each ID just before that view is looked up, so when a lookup returns null
        // the exception names that view: a layout that has ic_cancel but lacks txt reports txt.
        int i2 = R.id.ic_cancel;
        ImageView findChild = (ImageView) ViewFinder.findChildViewById(inflateView, R.id.ic_cancel);
        if (findChild != null) {
            i2 = R.id.txt;
            TextView findChild2 = (TextView) ViewFinder.findChildViewById(inflateView, R.id.txt);
            if (findChild2 != null) {
                return new DeletableTagViewHolder(new RowBinding((ConstraintLayout) inflateView, findChild, findChild2, 5));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(i2)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(DeletableTagViewHolder deletableTagViewHolder, int i) {
        // Each bind attaches a new click listener for position i, replacing any listener left from
        // the holder's previous bind.
        CategoryItem categoryItem = tags.get(i);
        ((TextView) deletableTagViewHolder.binding.titleText).setText(categoryItem.subtitle);
        ((ImageView) deletableTagViewHolder.binding.cancelIcon).setOnClickListener(new RecyclerClickListener(this, i, 2));
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    public final class DeletableTagViewHolder extends RecyclerView.ViewHolder {
        public RowBinding binding;

        public DeletableTagViewHolder(RowBinding rowBinding) {
            super((ConstraintLayout) rowBinding.root);

            this.binding = rowBinding;
        }
    }
}
