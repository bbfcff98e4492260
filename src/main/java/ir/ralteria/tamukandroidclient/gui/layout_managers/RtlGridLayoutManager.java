/*
 * A grid layout manager that always places items right to left, with constructors for XML
 * inflation and for use from code.
 */
package ir.ralteria.tamukandroidclient.gui.layout_managers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that changes only the isLayoutRTL override below.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager() {
        // Three columns, vertical, not reversed, with the context passed as null.
        super(null, 3, 0, false);
    }

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RtlGridLayoutManager(int spanCount) {
        super(null, spanCount);
    }

    @Override
    protected final boolean isLayoutRTL() {
        return true;
    }
}
