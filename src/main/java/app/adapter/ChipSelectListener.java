/*
 * Handles a tap on one chip of a SelectableChipAdapter by making its code the category filter of
 * the fragment behind the adapter's listener, then marking that chip as selected. The callback is
 * cast to MarketInformationFragment, so the adapter must be given such a fragment as its
 * FilterCallback.
 */
package app.adapter;

import android.view.View;

import app.selection.FilterCallback;

import marketinfo.MarketInformationFragment;

public final class ChipSelectListener implements View.OnClickListener {
    public final SelectableChipAdapter adapter;
    public final int position;

    public ChipSelectListener(SelectableChipAdapter selectableChipAdapter, int position) {
        this.adapter = selectableChipAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        FilterCallback filterCallback = this.adapter.listener;
        String code = this.adapter.chips.get(this.position).code;
        // Throws ClassCastException if the adapter's listener is any other FilterCallback.
        MarketInformationFragment fragment = (MarketInformationFragment) filterCallback;
        fragment.categoryFilter = code;
        fragment.loadMarketInformations();
        // The result is hidden and the loading view shown while the reload started above runs.
        fragment.binding.resultLayout.setVisibility(View.GONE);
        fragment.binding.loadingView.setVisibility(View.VISIBLE);
        // An active text search is cleared and its views hidden, so only the category filter
        // applies to the reload.
        if (fragment.filterActive) {
            fragment.binding.searchLayout.setBackground(null);
            fragment.binding.searchText.setVisibility(View.GONE);
            fragment.binding.searchClearButton.setVisibility(View.GONE);
            fragment.binding.searchText.setText("");
            fragment.filterActive = false;
        }

        // Storing the code and redrawing every row lets onBindViewHolder restyle both the new chip
        // and the one that was selected before.
        this.adapter.selectedId = this.adapter.chips.get(this.position).code;
        this.adapter.notifyDataSetChanged();
    }
}
