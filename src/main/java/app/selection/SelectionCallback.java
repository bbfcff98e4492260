/*
 * Callback contract with one hook for an error message and one for dismissal.
 */
package app.selection;

public interface SelectionCallback {
    void onError(String message);

    void onDismiss();
}
