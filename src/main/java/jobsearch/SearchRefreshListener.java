/*
 * SearchFragment registers one instance as the error screen's retry listener and another as the
 * observer of paginationError. Retry sets the refresh flags and calls initSearch with the current
 * filters. An observed value is cast to String, so it may only observe string LiveData.
 */
package jobsearch;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.callback2.ErrorRetryListener;

import java.util.HashMap;

// Retries the search from the error screen and shows pagination errors as a toast.
public final class SearchRefreshListener implements Observer, ErrorRetryListener {
    public final SearchFragment fragment;

    public SearchRefreshListener(SearchFragment search) {
        this.fragment = search;
    }

    @Override
    public final void onRetry() {
        SearchFragment search = this.fragment;
        SearchViewModel vm = search.searchViewModel;
        HashMap<String, String> params = search.buildSearchParams();
        vm.isRefresh = true;
        vm.canLoadMore = false;
        vm.showEmpty = true;
        vm.initSearch(params);
    }

    @Override
    public final void onChanged(Object errorObj) {
        SearchFragment search = this.fragment;
        String message = (String) errorObj;
        SearchViewModel vm = search.searchViewModel;
        // showError clears toastShown just before it posts, so each new error is shown once. If
        // the same message is delivered again to a new observer after the view is recreated, the
        // flag is already set and nothing is shown.
        if (!vm.toastShown) {
            vm.toastShown = true;
            Toast.makeText(search.requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }
}
