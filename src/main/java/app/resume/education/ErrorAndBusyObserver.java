/*
 * Observes either form errors or loading state, as chosen by kind. Kind 0 shows the error screen;
 * any other kind drives the header's loading indicator.
 */
package app.resume.education;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import ir.ralteria.tamukandroidclient.gui.other.BravitiaFormsHeader;

public final class ErrorAndBusyObserver implements Observer {
    public final int kind;
    public final EducationBackgroundFragment fragment;

    public ErrorAndBusyObserver(EducationBackgroundFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * For kind 0, the message is shown only while showFormError is false. The flag is not raised
     * again here, so a replayed value shows the error screen again. The error screen is made
     * visible and the second panel hidden. Any other kind passes the value to setLoading as a
     * Boolean.
     */
    @Override
    public final void onChanged(final Object o) {
        switch(kind) {
        case 0: {
            final String message = (String)o;
            if (!fragment.viewModel.showFormError) {
                fragment.binding.errorScreen.setErrorMessage(message);
                fragment.binding.errorScreen.setVisibility(View.VISIBLE);
                ((LinearLayout) fragment.binding.secondPanel).setVisibility(View.GONE);;
            }
            return;
        }
        default: {
            ((BravitiaFormsHeader) fragment.binding.formsHeader).setLoading((Boolean) o);
            return;
        }
        }
    }
}
