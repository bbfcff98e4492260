package callback;

/**
 * Outcome of the payment dialog of an ad: paid (from the wallet), or the dialog left without
 * paying.
 */
public interface AdResultCallback {

    void onDismissed();

    void onPaymentSucceeded();
}
