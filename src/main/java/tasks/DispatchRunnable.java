package tasks;

import android.view.View;
import android.widget.Toast;

import androidx.core.widget.ContentLoadingProgressBar;

import app.api.BravitiaApiClient;
import app.bravitia.R;
import app.cache2.AppUtils;

import ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit.AddEditCommodityActivity;

import network.NetworkUtils;

/**
 * Runs when typing in the location input of the commodity form pauses: searches the places for
 * the text typed last. Empty text sends nothing.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final AddEditCommodityActivity activity;

    public DispatchRunnable(int kind, AddEditCommodityActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.searchText.equals("")) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                ((ContentLoadingProgressBar) activity.binding.toolbarBinding.progressCircular).setVisibility(View.VISIBLE);
                AppUtils.hideKeyboard(activity);
                // The activity is the listener; its onResult shows the place list.
                new BravitiaApiClient(activity, activity).searchLocations(activity.searchText);
            } else {
                Toast.makeText(activity, R.string.internet_not_connected_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
