/*
 * A right-to-left grid layout manager that picks its column count so each column is roughly 100dp
 * wide. The constructor converts 100dp to pixels for the current display and marks the span count
 * for recalculation. onLayoutChildren then recomputes the count when that mark is set or the width
 * has changed, and hands the actual layout to GridLayoutManager.
 */
package ir.ralteria.tamukandroidclient.gui.layout_managers;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutoFitLayoutManager extends GridLayoutManager {

    public boolean spanCountDirty = true;
    public boolean sizeChanged = true;
    public int columnWidth;
    public int lastSize;

    public GridAutoFitLayoutManager(Context context) {
        super(context, 1);

        int width =
            (int)
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context
                    .getResources()
                    .getDisplayMetrics());
        // columnWidth is still 0 at this point, so any positive converted width is stored and the
        // span count is marked dirty.
        if (width > 0 && width != this.columnWidth) {
            this.columnWidth = width;
            this.spanCountDirty = true;
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = this.getWidth();
        int height = this.getHeight();

        // Only the width is tracked, so a change in height alone does not set sizeChanged.
        if (width != lastSize) {
            sizeChanged = true;
            lastSize = width;
        }

        if ((spanCountDirty && columnWidth > 0 && width > 0 && height > 0) || sizeChanged) {
            // Fit as many columns of columnWidth as the space without padding allows
            int totalSpace;
            if (this.getOrientation() == LinearLayoutManager.VERTICAL) {
                totalSpace = width - this.getPaddingLeft() - this.getPaddingRight();
            } else {
                totalSpace = height - this.getPaddingTop() - this.getPaddingBottom();
            }
            // For example, 1080px of space and a 300px column (100dp at density 3) gives 3
            // columns; the max keeps one column when the space is narrower than a column.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            spanCountDirty = false;
            sizeChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }

    /**
     * Forces right-to-left item placement whatever the view's layout direction is.
     */
    @Override
    protected final boolean isLayoutRTL() {
        return true;
    }
}
