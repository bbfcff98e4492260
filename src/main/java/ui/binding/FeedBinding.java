package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the feed page: its list, the progress bar of a load and the error layout with its retry
 * button.
 */
public final class FeedBinding {
    public final FrameLayout root;

    public final RecyclerView list;

    public final ContentLoadingProgressBar progressBar;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    public final TextView tryAgain;

    public FeedBinding(FrameLayout root, RecyclerView list, ContentLoadingProgressBar progressBar,
            LinearLayout errorLayout, TextView errorText, TextView tryAgain) {
        this.root = root;
        this.list = list;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.tryAgain = tryAgain;
    }
}
