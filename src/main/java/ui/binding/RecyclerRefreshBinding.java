/*
 * Holds a root ConstraintLayout, a RecyclerView and a SwipeRefreshLayout passed in by the caller,
 * plus a caller-chosen variant number that is stored without checks.
 */
package ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerRefreshBinding {
    // Which layout this binding holds, passed in by the caller.
    public final int variant;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Always the same object as swipeRefresh.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each argument is stored as given.
     */
    public RecyclerRefreshBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, int variant) {
        this.variant = variant;
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshLayout = swipeRefresh;
    }
}
