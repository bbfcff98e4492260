package app.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads spacing evenly across a grid of spanCount columns. spanCount must be above zero, or the
 * modulo and divisions throw ArithmeticException.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount = 2;
    public int spacing = 0;
    public boolean includeEdge = true;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // item position, -1 when the view has no holder or is not attached
        int position = parent.getChildAdapterPosition(view);
        // Java's remainder keeps the sign of the dividend, so position -1 yields column -1.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns get left 30, 20, 10 and right 10, 20, 30.
            // Every inner gap and both outer edges come to 30.
            rect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            rect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing, and every row gets bottom spacing.
            if (position < spanCount) { // top edge
                rect.top = spacing;
            }
            rect.bottom = spacing; // item bottom
        } else {
            // With spanCount 3 and spacing 30, left is 0, 10, 20 and right is 20, 10, 0. Inner
            // gaps are 30 and outer edges 0.
            rect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            rect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /
            // spanCount) * spacing)
            if (position >= spanCount) {
                rect.top = spacing; // item top
            }
        }
    }
}
