package ir.ralteria.tamukandroidclient.ui.biz.commodity.add_edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs shortly after a place was picked from the spinner: the chip list shows the new place.
 */
public final class PlaceAddedRunnable implements Runnable {

    public final AddEditCommodityActivity activity;

    public PlaceAddedRunnable(AddEditCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The adapter's data observer switches the "all cities" hint off once a chip exists.
        activity.locationAdapter.notifyDataSetChanged();
        ((RecyclerView) activity.binding.toolbarBinding.locationRecycler).setVisibility(View.VISIBLE);
    }
}
