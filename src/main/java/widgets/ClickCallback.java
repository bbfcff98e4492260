package widgets;

import app.callback2.ErrorRetryListener;

/**
 * Try-again of an error screen, told as a click.
 */
public abstract class ClickCallback implements ErrorRetryListener {

    public abstract void onClicked();

    @Override
    public final void onRetry() {
        onClicked();
    }
}
