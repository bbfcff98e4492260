/*
 * Runnable that PlaceSearchFragment posts to its views or handler. Mode 0 fills the name field
 * from the form, and other modes send the delayed place search. It reads the fragment's public
 * fields directly, so it relies on binding being set.
 */
package app.invoice.send;

import android.view.View;

import app.api.ApiClient;
import app.cache2.AppUtils;
import network.NetworkUtils;

public final class SearchTask implements Runnable {
    public final PlaceSearchFragment owner;
    public final int mode;

    public SearchTask(PlaceSearchFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    // Mode 0 fills in the name field; any other mode runs the place search.
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                showName(owner);
                break;
            }
            default: {
                runSearch(owner);
                break;
            }
        }
    }

    private static void showName(PlaceSearchFragment f) {
        f.binding.nameText.setText(f.form.name);
    }

    /**
     * Does nothing for an empty query or when offline. Otherwise it shows the loading bar, hides
     * the keyboard and starts the request, whose reply reaches the fragment's onResult.
     */
    private static void runSearch(PlaceSearchFragment f) {
        if (!f.lastQuery.equals("")) {
            String query = f.lastQuery;
            if (NetworkUtils.isOnline(f.context)) {
                f.binding.locationField.loadingBar.setVisibility(View.VISIBLE);
                AppUtils.hideFragmentKeyboard(f);
                ApiClient client = new ApiClient(f.context, f);
                client.searchLocations(query);
            }
        }
    }
}
