/*
 * Handles ad-card actions for the suggested-ads fragment. Opening a card navigates to its detail
 * screen with the ad's bundle. Marking an ad sends the mark request when online and flags two
 * other shared ad view models for refresh.
 */
package app.velleren;

import app.bravitia.R;

import network.NetworkUtils;

import androidx.navigation.Navigation;

import app.api.BravitiaApiClient;

import app.jobad.request.ResumeProfile;

public final class VelleRenCallback implements callbacks.AdsCallback {

    public final VelleRenFragment fragment;

    public VelleRenCallback(VelleRenFragment velleRenFragment) {
        this.fragment = velleRenFragment;
    }

    @Override 
    public final void openJobCard(ResumeProfile adsModel) {
        Navigation.findNavController(this.fragment.requireView()).navigate(R.id.action_to_jobCardDetailFragment, adsModel.toBundle(), null);
    }

    @Override 
    public final void onMarkClick(String str) {
        VelleRenViewModel viewModel = this.fragment.velleRenViewModel;
        // Offline, no request is sent and nothing reports it, but the refresh flags below are
        // still set.
        if (NetworkUtils.isNetworkAvailable(viewModel.application)) {
            new BravitiaApiClient(viewModel.application, viewModel).markAdvertise(str);
        }

        // Other ad lists must reload when they are shown again
        this.fragment.cardViewModel.pendingRefresh = true;
        this.fragment.jobViewModel.pendingRefresh = true;
    }
}
