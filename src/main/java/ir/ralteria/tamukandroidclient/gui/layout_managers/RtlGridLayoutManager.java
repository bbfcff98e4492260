package ir.ralteria.tamukandroidclient.gui.layout_managers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager that changes only the a1 override below.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager() {
        super(3, 0);
    }

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RtlGridLayoutManager(int spanCount) {
        super(spanCount);
    }

    /**
     * Always returns true, like the matching override in GridAutoFitLayoutManager.
     */
    @Override
    public final boolean a1() {
        return true;
    }
}
