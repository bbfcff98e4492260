/*
 * Shows CategoryItem entries as a list of checkboxes, labelled from each item's subtitle and
 * checked from its isSelected flag. Each bind attaches a CheckBoxCheckedListener tied to that
 * position, which writes the user's choice straight back into the same list, so the list rather
 * than the views holds the selections.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.CategoryItem;
import app.bravitia.R;

import java.util.ArrayList;

import checkbox.CheckBoxRowBinding;
import views.ViewInflater;
import views.ViewFinder;

public class CheckBoxAdapter extends RecyclerView.Adapter {
    public ArrayList<CategoryItem> items;

    public CheckBoxAdapter(ArrayList<CategoryItem> items) {
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        CheckBoxRowBinding binding = ((CheckBoxViewHolder) holder).binding;

        CategoryItem item = items.get(position);

        // The items list is shared with the listener, so callers read the final selections from
        // it.
        binding.checkbox.setText(item.subtitle);
        // The state is applied before the new listener is set, so this call can only trigger a
        // listener left by an earlier bind of this holder, which through the per-position view
        // type belongs to the same position.
        binding.checkbox.setChecked(item.isSelected);
        binding.checkbox.setOnCheckedChangeListener(new CheckBoxCheckedListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root must be a LinearLayout, since it is cast to one for the binding.
        View itemView = ViewInflater.inflate(parent, R.layout.widget_row_item_bottom_sheet_recycler_with_check_box, parent, false);
        CheckBox checkbox = (CheckBox) ViewFinder.find(itemView, R.id.checkbox);
        // A layout without the checkbox id fails here at creation, before any bind.
        if (checkbox == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.checkbox);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CheckBoxRowBinding binding = new CheckBoxRowBinding((LinearLayout) itemView, checkbox);
        return new CheckBoxAdapter.CheckBoxViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for its own position.
        return position;
    }

    public class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        public CheckBoxRowBinding binding;

        public CheckBoxViewHolder(CheckBoxRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
