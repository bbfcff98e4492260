/*
 * Fires a single "user" load of special searches on the host MelveTecFragment once a linear list
 * has been scrolled about a third of the way. On every scroll event it also records the child
 * count, item count and first visible position on the host.
 */
package app.melvetec;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LinearScrollListener implements View.OnScrollChangeListener {
    public final MelveTecFragment host;
    public final LinearLayoutManager layoutManager;

    public LinearScrollListener(MelveTecFragment host, LinearLayoutManager layoutManager) {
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
            // For example, with 4 children, first visible position 2 and 18 items, 4 + 2 >= 6, so
            // the load fires. firstUserLoad is cleared first, so later scrolls do not repeat it.
            if (host.bannerIndex + lastVisible >= host.bannerCount / 3 && host.firstUserLoad) {
                host.firstUserLoad = false;
                host.loadSearchSpecials("user");
            }
        }
    }
}
