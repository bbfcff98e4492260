package widget;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the error screen widget: the message and the try-again button with its label.
 */
public final class ErrorScreenBinding {
    public final ConstraintLayout tryAgainButton;

    public final TextView errorMessageText;

    public final TextView tryAgainText;

    public ErrorScreenBinding(ConstraintLayout root, ConstraintLayout tryAgainButton,
            TextView errorMessageText, TextView tryAgainText) {
        this.tryAgainButton = tryAgainButton;
        this.errorMessageText = errorMessageText;
        this.tryAgainText = tryAgainText;
    }
}
