/*
 * Handles taps on ad items by using the view models held by the hosting SearchFragment. Both
 * actions therefore need that fragment to have passed onCreateView before a callback fires.
 */
package jobsearch;

import callbacks.AdsCallback;

import app.api.ApiClient;

import app.bravitia.R;

import app.jobad.request.ResumeProfile;

import network.NetworkUtils;

import androidx.navigation.Navigation;

// Opens an ad's details, or marks an ad and flags the marked and suggested lists for reload.
public final class AdsListener implements AdsCallback {
    public final SearchFragment fragment;

    public AdsListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void openJobCard(ResumeProfile ad) {
        Navigation.findNavController(fragment.requireView()).navigate(R.id.action_to_jobCardDetailFragment, ad.toBundle(), null);
    }

    @Override
    public final void onMarkClick(String jobId) {
        // The mark request is skipped when offline, but the two reload flags below are still
        // raised, so the other lists reload even when nothing was sent. Responses go to the search
        // view model, which is passed in as the listener.
        if (NetworkUtils.isNetworkAvailable(fragment.searchViewModel.application)) {
            new ApiClient(fragment.searchViewModel.application, fragment.searchViewModel).markAdvertise(jobId);
        }
        fragment.tagsViewModel.pendingRefresh = true;
        fragment.paginationViewModel.refreshPending = true;
    }
}
