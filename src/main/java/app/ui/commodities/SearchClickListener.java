/*
 * Click handler for the commodities search controls. Both branches change the shared view model's
 * search fields and then restart loading through refresh.
 */
package app.ui.commodities;

import android.view.View;
import android.widget.EditText;

import ir.ralteria.tamukandroidclient.ui.biz.profile.my_bravitia.my_commodities.MyBravitiaCommoditiesFragment;

/**
 * Action 0 runs a text search; any other action clears the search and selects the supply filter.
 */
public final class SearchClickListener implements View.OnClickListener {

    public final int action;
    public final MyBravitiaCommoditiesFragment fragment;
    
    public SearchClickListener(MyBravitiaCommoditiesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Blank or whitespace-only input is ignored, leaving the current list and search
                // untouched.
                if (!((EditText) fragment.binding.searchInput).getText().toString().trim().isEmpty()) {
                    // A text search resets the type to 4, its starting value, and sends only the
                    // trimmed text.
                    fragment.viewModel.searchType = 4;
                    fragment.viewModel.searchText = "";
                    fragment.viewModel.searchText = ((EditText) fragment.binding.searchInput).getText().toString().trim();
                    // refresh sets isFirstPage, so the results replace the current list.
                    fragment.viewModel.refresh();
                }
                break;
            default:
                MyCommoditiesViewModel myCommoditiesViewModel = fragment.viewModel;
                // Type 1 (supply) with empty text; refresh restarts from the first page.
                myCommoditiesViewModel.searchType = 1;
                myCommoditiesViewModel.searchText = "";
                myCommoditiesViewModel.refresh();
                // The supply filter is highlighted after the reload has been started.
                fragment.selectFilter(fragment.binding.filterSupply);
                break;
        }
    }
}
