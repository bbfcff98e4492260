package app.callback2;

/**
 * Callback of an error screen's try-again button.
 */
public interface ErrorRetryListener {

    void onRetry();
}
