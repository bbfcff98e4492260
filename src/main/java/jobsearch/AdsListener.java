package jobsearch;

import ads.AdsCallback;

import api.ApiClient;

import app.bravitia.R;

import app.jobad.request.ResumeProfile;

import network.NetworkUtils;

import o1.z_2;

// Opens an ad's details, or marks an ad and flags the marked and suggested lists for reload.
public final class AdsListener implements AdsCallback {
    public final SearchFragment fragment;

    public AdsListener(SearchFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onAdClick(ResumeProfile ad) {
        z_2.b(fragment.requireView()).l(R.id.action_to_jobCardDetailFragment, ad.toBundle(), null);
    }

    @Override
    public final void onMarkClick(String jobId) {
        // The mark request is sent only when online. Both the marked and the suggested lists are
        // flagged for reload either way.
        if (NetworkUtils.isNetworkAvailable(fragment.searchViewModel.application)) {
            new ApiClient(fragment.searchViewModel.application, fragment.searchViewModel).markAdvertise(jobId);
        }
        fragment.tagsViewModel.refreshPending = true;
        fragment.paginationViewModel.refreshPending = true;
    }
}
