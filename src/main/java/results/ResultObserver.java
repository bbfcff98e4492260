/*
 * Shows an error message in place of the job ad form the first time one is delivered. The view
 * model's hasPageError flag is what limits this to one time.
 */
package results;

import android.view.View;

import androidx.lifecycle.Observer;

import ir.ralteria.tamukandroidclient.gui.errors.BravitiaErrorScreen;
import ir.ralteria.tamukandroidclient.ui.job.add_edit_advertise.AddEditJobAdFragment;

/**
 * Job ad form: when the ad cannot be loaded, the error screen replaces the form.
 */
public final class ResultObserver implements Observer {

    public final int kind;
    public final AddEditJobAdFragment fragment;

    public ResultObserver(int kind, AddEditJobAdFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // While the flag stays true, later messages are dropped and the first one stays on screen.
        // The flag is set before the views change.
        if (!fragment.viewModel.hasPageError) {
            fragment.viewModel.hasPageError = true;
            ((BravitiaErrorScreen) fragment.binding.errorScreen).setErrorMessage((String) value);
            ((BravitiaErrorScreen) fragment.binding.errorScreen).setVisibility(View.VISIBLE);
            // The form is set to GONE, not INVISIBLE, so it gives up its space to the error
            // screen.
            fragment.binding.contentView.setVisibility(View.GONE);
        }
    }
}
