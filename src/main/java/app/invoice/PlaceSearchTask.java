/*
 * Runnable the fragment posts for one of two jobs, chosen by mode. Mode 0 copies the saved postal
 * code from formData into its field; any other mode starts a place search for the fragment's
 * current searchText. The search is skipped when that text is empty. With a network it shows the
 * progress view, hides the keyboard and sends the request, whose JSON reply reaches the fragment's
 * onResult. Without a network it only shows a toast.
 */
package app.invoice;

import android.view.View;
import android.widget.Toast;

import app.api.BravitiaApiClient;
import app.cache2.AppUtils;
import network.NetworkUtils;
import app.bravitia.R;

public final class PlaceSearchTask implements Runnable {
    public final int mode;
    public final BusinessAccountFragment fragment;

    public PlaceSearchTask(BusinessAccountFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.fragment.binding.postalCodeField.setText(this.fragment.formData.postalCode);
                return;
            default:
                if (!this.fragment.searchText.equals("")) {
                    String location = this.fragment.searchText;
                    if (NetworkUtils.isNetworkAvailable(this.fragment.context)) {
                        this.fragment.binding.locationField.searchProgress.setVisibility(View.VISIBLE);
                        AppUtils.hideFragmentKeyboard(this.fragment);
                        new BravitiaApiClient(this.fragment.context, this.fragment).searchLocations(location);
                        return;
                    }
                    Toast.makeText(this.fragment.context, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
