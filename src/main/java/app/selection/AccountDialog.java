package app.selection;

/**
 * Action run when the user-account header or page title is tapped.
 */
public interface AccountDialog {

    void onConfirm();
}
