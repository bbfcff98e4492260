/*
 * Displays a list of CategoryItem tags, one round-tag row per item showing its subtitle, with no
 * click handling. onCreateViewHolder needs only the txt view, which it wraps with the root in a
 * RadioRowBinding whose root becomes the holder's item view. onBindViewHolder reads the item at
 * the position from the public tags list the caller supplied.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import radio.RadioRowBinding;

import app.home.model.CategoryItem;
import views.ViewInflater;
import views.ViewFinder;

import java.util.ArrayList;

public final class RoundTagsAdapter extends RecyclerView.Adapter<RoundTagsAdapter.RoundTagViewHolder> {

    public ArrayList<CategoryItem> tags;

    public RoundTagsAdapter(ArrayList<CategoryItem> categoryItems) {
        this.tags = categoryItems;
    }

    @Override
    public final RoundTagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = ViewInflater.inflate(viewGroup, R.layout.widget_row_item_round_tags, viewGroup, false);
        TextView find = (TextView) ViewFinder.findChildViewById(inflateView, R.id.txt);
        if (find != null) {
            return new RoundTagViewHolder(new RadioRowBinding((ConstraintLayout) inflateView, find));
        }
        // txt is the only required child, so when this lookup returns null the message always
        // names txt.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(R.id.txt)));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RoundTagViewHolder roundTagViewHolder, int i) {
       // A bind only sets the text, so a recycled holder shows the new item's subtitle with no
       // other state to reset.
       CategoryItem categoryItem = tags.get(i);
       ((TextView) roundTagViewHolder.binding.label).setText(categoryItem.subtitle);
    }

    @Override
    public final int getItemCount() {
        return tags.size();
    }

    public final class RoundTagViewHolder extends RecyclerView.ViewHolder {
        public RadioRowBinding binding;

        public RoundTagViewHolder(RadioRowBinding radioRowBinding) {
            super((ConstraintLayout) radioRowBinding.root);

            this.binding = radioRowBinding;
        }
    }
}
