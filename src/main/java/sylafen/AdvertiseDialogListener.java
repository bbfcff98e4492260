/*
 * Serves the employment advertise detail screen in two roles. As a retry handler it reloads the
 * advertise. As an observer of dialog error messages it shows each armed message as a snackbar.
 */
package sylafen;

import androidx.lifecycle.Observer;

import app.cache2.SnackbarHelper;
import app.callback2.ErrorRetryListener;

import ir.ralteria.tamukandroidclient.ui.job.show_advertise_details.EmploymentAdvertiseDetailFragment;

public final class AdvertiseDialogListener implements ErrorRetryListener, Observer {

    public final EmploymentAdvertiseDetailFragment fragment;

    public AdvertiseDialogListener(EmploymentAdvertiseDetailFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRetry() {
        AdvertiseDetailViewModel advertiseDetailViewModel = fragment.advertiseViewModel;
        String id = fragment.advertiseId;
        // isLoading is set to true before the request; the view model drops it to false again when
        // a load error is posted.
        advertiseDetailViewModel.isLoading = true;
        advertiseDetailViewModel.sendApplyRequest(id);
    }
    
    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        AdvertiseDetailViewModel advertiseDetailViewModel = fragment.advertiseViewModel;
        // showError false is the one-shot signal set by handleError. Setting it back to true
        // re-arms the check for the next message.
        if (!advertiseDetailViewModel.showError) {
            advertiseDetailViewModel.showError = true;
            SnackbarHelper.showErrorSnackbar(fragment.requireContext(), fragment.binding.root, str);
            // The send button is re-enabled so the user can try again.
            fragment.binding.sendButton.updateEnabledState(Boolean.TRUE);
        }
    }
}
