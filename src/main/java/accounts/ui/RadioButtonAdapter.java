/*
 * Shows CategoryItem entries as radio buttons, labelled from each subtitle and checked from
 * isSelected. Each bind attaches a RadioCheckedListener for its position, which clears every other
 * item when one is checked and then redraws all rows, so the selection lives in the shared list
 * and the views follow it.
 */
package accounts.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.model.CategoryItem;
import app.bravitia.R;

import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;

import views.ViewInflater;
import radio.RadioRowBinding;
import views.ViewFinder;

public class RadioButtonAdapter extends RecyclerView.Adapter {
    public ArrayList<CategoryItem> items;

    public RadioButtonAdapter(ArrayList<CategoryItem> items) {
        this.items = items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        RadioRowBinding binding = ((RadioButtonViewHolder) holder).binding;
        CategoryItem item = items.get(position);
        binding.radioButton.setText(item.subtitle);
        // The state is set before this bind's listener is attached, so the item's own flag drives
        // the view on every redraw.
        binding.radioButton.setChecked(item.isSelected);
        // Exclusivity between rows comes from this listener clearing the other items, not from the
        // views.
        binding.radioButton.setOnCheckedChangeListener(new RadioCheckedListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflate(parent, R.layout.widget_row_item_bottom_sheet_recycler_with_radio_button, parent, false);
        MaterialRadioButton radioButton = (MaterialRadioButton) ViewFinder.find(itemView, R.id.radio_btn);
        // A layout without radio_btn fails here at creation, naming the missing id.
        if (radioButton == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.radio_btn);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RadioRowBinding binding = new RadioRowBinding((LinearLayout) itemView, radioButton);
        return new RadioButtonAdapter.RadioButtonViewHolder(binding);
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

    public class RadioButtonViewHolder extends RecyclerView.ViewHolder {
        public RadioRowBinding binding;

        public RadioButtonViewHolder(RadioRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
