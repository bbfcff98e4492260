/*
 * SearchFragment registers kind 1 on loadingState and kind 0 on initialError. The value is cast to
 * Boolean or to String to match, so each kind must observe only LiveData of that type.
 */
package jobsearch;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Kind 0 shows the initial error screen; any other kind mirrors the loading state on the refresh layout.
public final class SearchResultObserver implements Observer {
    public final int kind;
    public final SearchFragment fragment;

    public SearchResultObserver(SearchFragment f, int k) {
        this.fragment = f;
        this.kind = k;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                SearchFragment search = this.fragment;
                String message = (String) value;
                // showError sets showEmpty false just before it posts, and the refresh paths in
                // SearchFragment and SearchRefreshListener set it back to true, so an error posted
                // before the latest refresh began is ignored when it is delivered again.
                if (!search.searchViewModel.showEmpty) {
                    search.binding.errorScreen.setErrorMessage(message);
                    ((NestedScrollView) search.binding.chipsView).setVisibility(View.VISIBLE);
                    search.binding.recyclerView.setVisibility(View.GONE);
                    search.binding.titleText.setVisibility(View.GONE);
                    search.binding.errorScreen.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // The loading flag maps straight onto the swipe spinner, which onViewCreated
                // started in the refreshing state.
                Boolean isLoading = (Boolean) value;
                search = this.fragment;
                ((SwipeRefreshLayout) search.binding.endDateField).setRefreshing(isLoading.booleanValue());
        }
    }
}
