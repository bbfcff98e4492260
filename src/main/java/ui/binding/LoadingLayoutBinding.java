/*
 * Wraps an inflated layout's root and its page progress bar; bind looks the bar up by id under the
 * root and throws a NullPointerException naming that id when it is absent.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import app.bravitia.R;

import views.ViewFinder;

/**
 * Holds the page progress of an invoice screen, shown while the invoice loads.
 */
public final class LoadingLayoutBinding {
    @NonNull
    public final View root;

    /**
     * Typed as View even though the constructor accepts only a ContentLoadingProgressBar, so cast
     * it back before using that class's own methods.
     */
    @NonNull
    public final View progressBar;

    public LoadingLayoutBinding(@NonNull View root, @NonNull ContentLoadingProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @NonNull
    public static LoadingLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.page_progress;
        // If a view of another class has this id, the cast throws ClassCastException before the
        // null check runs.
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LoadingLayoutBinding(rootView, progressBar);
    }
}
