/*
 * Handles the outcome of the job ad flow for its fragment. Dismissal pops the navigation back
 * stack, and a successful payment shows a snackbar that the ad appears after approval. Both calls
 * need the fragment's view to exist, since they use requireView.
 */
package ad.editor;

import app.bravitia.R;

import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;

import androidx.navigation.Navigation;

import app.cache2.SnackbarHelper;

import callback.AdResultCallback;

public final class JobAdResultListener implements AdResultCallback {

    public final AddEditJobAdFragment fragment;

    public JobAdResultListener(AddEditJobAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed() {
        Navigation.findNavController(fragment.requireView()).popBackStack();
    }

    @Override
    public void onPaymentSucceeded() {
        SnackbarHelper.showSimpleSnackbar(
                fragment.requireContext(),
                fragment.requireView(),
                fragment.getString(R.string.payment_success_your_ad_will_be_displayed_after_approval)
        );
    }
}
