package binding;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Holds a button that swaps its content for a progress bar while it is loading; as
 * {@link ui.binding.ResumeBinding}, the save buttons and progress of the business info editor.
 */
public class LoadingButtonBinding {
    public final View contentLayout;

    public final ProgressBar progressBar;

    public LoadingButtonBinding(View contentLayout, ProgressBar progressBar) {
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
    }
}
