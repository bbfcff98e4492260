/*
 * Pages the invoice list as the user scrolls. Each callback copies the layout manager's visible
 * and total counts into the fragment, then shows or hides the bottom view and, on a downward
 * scroll near the end in invoice mode, calls loadInvoices. It works only through the fragment's
 * public fields and flags.
 */
package app.ui.invoices;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {

    public final InvoiceHistoryFragment fragment;
    public final LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.visibleItemCount = layoutManager.getChildCount();
        fragment.totalItemCount = layoutManager.getItemCount();

        if (fragment.visibleItemCount == fragment.totalItemCount)
            fragment.binding.viewBottom.setVisibility(View.VISIBLE);
        else if (dy > 0) {
            fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (!fragment.showingUsers) {
                // Load the next page of invoices when close to the end of the list
                if ((fragment.visibleItemCount + fragment.firstVisibleItem) >= fragment.totalItemCount - 5) {
                    fragment.binding.viewBottom.setVisibility(View.VISIBLE);
                    if (fragment.readyToLoad) {
                        fragment.firstPage = false;
                        fragment.readyToLoad = false;
                        fragment.loadInvoices();
                    }
                } else
                    fragment.binding.viewBottom.setVisibility(View.GONE);
            }
        } else
            fragment.binding.viewBottom.setVisibility(View.GONE);
    }

    public HistoryScrollListener(InvoiceHistoryFragment fragment, LinearLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
}
