package binding;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Holds a button that swaps its content for a progress bar while it is loading.
 */
public final class LoadingButtonBinding {
    public final View contentLayout;

    public final ProgressBar progressBar;

    public LoadingButtonBinding(View contentLayout, ProgressBar progressBar) {
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }
}
