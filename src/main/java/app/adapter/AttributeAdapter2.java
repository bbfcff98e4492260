/*
 * Shows a list of UnitEntry items as rows, with each entry's key in one TextView and its label in
 * another. onCreateViewHolder inflates the row layout and wraps it in an AttributeViewHolder,
 * which finds both TextViews or throws. onBindViewHolder then fills those views from the entry at
 * the position it is given. The list is kept by reference, so the row count and text follow its
 * current contents.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bravitia.R;

import bindings.ViewPairBinding;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import units.UnitEntry;

public final class AttributeAdapter2 extends RecyclerView.Adapter {
    public List<UnitEntry> attributes;

    public AttributeAdapter2(List<UnitEntry> list) {
        super();
        new ArrayList();
        this.attributes = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder mHolder, int position) {
        // The cast holds because this adapter's onCreateViewHolder only creates
        // AttributeViewHolder instances.
        AttributeViewHolder holder = (AttributeViewHolder)mHolder;

        ((TextView)holder.binding.firstView).setText(this.attributes.get(position).key);
        ((TextView)holder.binding.secondView).setText(this.attributes.get(position).label);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        // The row is inflated with a null root, so it is not attached here; RecyclerView attaches
        // it to the parent later.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_commodity_attribute, null);
        AttributeViewHolder viewHolder = new AttributeViewHolder(inflate);

        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.attributes.size();
    }

    public final class AttributeViewHolder extends RecyclerView.ViewHolder {
        public ViewPairBinding binding;

        public AttributeViewHolder(View itemView) {
            super(itemView);

            // missingId always holds the ID being looked up, so the exception names the first view
            // not found. For example, if the name view exists but the value view does not, the
            // message names txt_attribute_value.
            int missingId = R.id.txt_attribute_name;
            TextView attributeName = (TextView)ViewFinder.findView(itemView, R.id.txt_attribute_name);
            if(attributeName != null) {
                missingId = R.id.txt_attribute_value;
                TextView attributeValue = (TextView)ViewFinder.findView(itemView, R.id.txt_attribute_value);
                if(attributeValue != null) {
                    // The row layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    this.binding = new ViewPairBinding(((LinearLayout)itemView), attributeName, attributeValue);
                    return;
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
    }

}
