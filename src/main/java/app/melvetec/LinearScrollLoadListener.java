/*
 * Starts a single strategic-products load on the host MelveTecFragment when a linear list is
 * scrolled about a third of the way. It writes bannerIndex, bannerCount and lastVisibleItem on the
 * host on each event. Once children plus the first visible position reach a third of the item
 * count while firstStrategicLoad is true, it clears the flag and calls loadStrategicProducts.
 */
package app.melvetec;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearScrollLoadListener implements View.OnScrollChangeListener {
    public final MelveTecFragment host;
    public final LinearLayoutManager layoutManager;

    public LinearScrollLoadListener(MelveTecFragment host, LinearLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MelveTecFragment host = this.host;
        LinearLayoutManager layoutManager = this.layoutManager;
        int none = MelveTecFragment.NONE;
        host.bannerIndex = layoutManager.getChildCount();
        host.bannerCount = layoutManager.getItemCount();
        if (oldScrollX > 0) {
            int lastVisible = layoutManager.findFirstVisibleItemPosition();
            host.lastVisibleItem = lastVisible;
            if (host.bannerIndex + lastVisible >= host.bannerCount / 3 && host.firstStrategicLoad) {
                host.firstStrategicLoad = false;
                host.loadStrategicProducts();
            }
        }
    }
}
