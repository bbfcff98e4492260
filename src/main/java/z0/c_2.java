package z0;

import android.view.View;

import app.api.ApiClient;
import app.cache2.AppUtils;
import app.invoice.RequestInvoiceStepFragment;
import app.invoice2.CommercialDataFragment;
import ui.binding.LocationSpinnerBinding;
import network.NetworkUtils;

/**
 * Lambdas of several screens that R8 merged into one Runnable; the id given at construction
 * selects the lambda and the captured object is its screen.
 */
public final class c_2 implements Runnable {
    public final int id;
    public final Object captured;

    public c_2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (id) {
            case 5: {
                RequestInvoiceStepFragment fragment = (RequestInvoiceStepFragment) captured;
                fragment.binding.txtApplicantEconomicCode.setText(fragment.invoice.supplier.economicCode);
                return;
            }
            case 9: {
                // Searches the places for the text typed last; empty text or no network does
                // nothing.
                CommercialDataFragment fragment = (CommercialDataFragment) captured;
                if (!fragment.searchText.equals("") && NetworkUtils.isOnline(fragment.context)) {
                    ((LocationSpinnerBinding) fragment.binding.edtLocation).progressCircular.setVisibility(View.VISIBLE);
                    AppUtils.hideFragmentKeyboard(fragment);
                    new ApiClient(fragment.context, fragment).searchLocations(fragment.searchText);
                }
                return;
            }
        }
    }
}
