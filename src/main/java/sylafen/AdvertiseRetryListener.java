/*
 * Used by the detail fragment both as the error screen's retry handler and as the observer of the
 * view model's inline errorMessage. Setting and reading isLoading therefore both happen here.
 */
package sylafen;

import android.view.View;
import androidx.lifecycle.Observer;

import app.callback2.ErrorRetryListener;

// Reloads the advertise on retry and shows load errors on the error screen
public final class AdvertiseRetryListener implements ErrorRetryListener, Observer {
    
    public final SylaFenDetailFragment fragment;

    public AdvertiseRetryListener(SylaFenDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRetry() {
        AdvertiseDetailViewModel advertiseDetailViewModel = fragment.viewModel;
        String id = fragment.advertiseId;
        // Setting isLoading first means only an error from this new attempt, which clears the
        // flag, reaches the error screen.
        advertiseDetailViewModel.isLoading = true;
        advertiseDetailViewModel.sendApplyRequest(id);
    }
    
    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        SylaFenDetailFragment fragment2 = fragment;
        // Acts only when the view model cleared isLoading before posting, which its load-failure
        // and offline paths do.
        if (!fragment2.viewModel.isLoading) {
            // The error screen replaces the content. Pull-to-refresh is stopped and disabled so
            // the spinner ends and a swipe cannot start another load.
            fragment2.binding.errorLay.setErrorMessage(str);
            fragment.binding.errorLay.setVisibility(View.VISIBLE);
            fragment.binding.contentLay.setVisibility(View.GONE);
            fragment.binding.refreshLayout.setRefreshing(false);
            fragment.binding.refreshLayout.setEnabled(false);
        }
    }
}
