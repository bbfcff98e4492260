/*
 * Handles card callbacks for BelraRoFragment: opening a card navigates to the job card detail
 * screen with the profile's bundle, and marking an ad sends the mark request when a network is
 * available.
 */
package app.belraro;

import app.api.ApiClient;

import app.bravitia.R;

import callbacks.AdsCallback;

import network.NetworkUtils;

import app.jobad.request.ResumeProfile;

import androidx.navigation.Navigation;

public final class BelraRoNavigator implements AdsCallback {
    public final BelraRoFragment fragment;

    @Override
    public final void openJobCard(ResumeProfile profile) {
        Navigation.findNavController(fragment.requireView()).navigate(R.id.action_to_jobCardDetailFragment, profile.toBundle(), null);
    }

    @Override
    public final void onMarkClick(String advertiseId) {
        BelraRoViewModel viewModel = fragment.viewModel;
        if (NetworkUtils.isNetworkAvailable(viewModel.application)) {
            new ApiClient(viewModel.application, viewModel).markAdvertise(advertiseId);
        }
        // The other screens' refresh flags are set even when no request was sent because there was
        // no network.
        BelraRoFragment fragment1 = fragment;
        fragment1.listViewModel.pendingRefresh = true;
        fragment1.detailViewModel.refreshPending = true;
    }

    public BelraRoNavigator(BelraRoFragment fragment) {
        this.fragment = fragment;
    }
}
