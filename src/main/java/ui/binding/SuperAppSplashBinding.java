/*
 * Holds the splash screen's five views in final fields that the constructor sets once, storing
 * each argument as given. The progress bar and the error row are separate views, so a caller shows
 * one state by setting both visibilities; retryButton is a TextView that takes the click.
 */
package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the splash screen: the loading bar and the error row with its try-again button.
 */
public final class SuperAppSplashBinding {
    public final RelativeLayout root;

    public final ProgressBar progressBar;

    public final LinearLayout errorLayout;

    public final TextView errorText;

    public final TextView retryButton;

    public SuperAppSplashBinding(RelativeLayout root, ProgressBar progressBar, LinearLayout errorLayout,
            TextView errorText, TextView retryButton) {
        this.root = root;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.errorText = errorText;
        this.retryButton = retryButton;
    }
}
