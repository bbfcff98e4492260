/*
 * Inflates an error panel into this layout, checks that three child views exist, and keeps them in
 * a binding. Callers then use setErrorMessage to fill in the message and the retry label, and
 * setOnClickListener to react to the retry button.
 */
package ir.ralteria.tamukandroidclient.gui.errors;

import views.ViewFinder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.bravitia.R;

import widget.ErrorScreenBinding;

import app.callback2.ErrorRetryListener;

public class BravitiaErrorScreen extends ConstraintLayout {
    public static final int initialState = 0;

    public ErrorScreenBinding binding;

    public BravitiaErrorScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        View root = LayoutInflater.from(context)
                .inflate(R.layout.widget_error_layout, this, false);

        // The inflated root is attached only once, here. Inflate was called with attachToRoot
        // false, so it returned that root and the cast when building the binding holds.
        addView(root);

        // Id of the view being looked up; reported when it is missing from the layout
        int missingId = R.id.btn_try_again;
        ConstraintLayout tryAgainButton = (ConstraintLayout) ViewFinder.findChildViewById(root, R.id.btn_try_again);
        if (tryAgainButton != null) {
            missingId = R.id.txt_error_message;
            TextView errorMessageText = (TextView) ViewFinder.findChildViewById(root, R.id.txt_error_message);
            if (errorMessageText != null) {
                missingId = R.id.txt_try_again;
                TextView tryAgainText = (TextView) ViewFinder.findChildViewById(root, R.id.txt_try_again);
                if (tryAgainText != null) {
                    binding = new ErrorScreenBinding((ConstraintLayout) root, tryAgainButton, errorMessageText,
                            tryAgainText);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setErrorMessage(String message) {
        // A null message throws on isEmpty. An empty message falls back to the
        // simple_error_message string resource.
        if (message.isEmpty()) ((TextView) binding.errorMessageText).setText(R.string.simple_error_message);
        else ((TextView) binding.errorMessageText).setText(message);
        ((TextView) binding.tryAgainText).setText(getResources().getString(R.string.try_again));
    }

    /**
     * This overloads View's own setOnClickListener, because the parameter type differs, rather
     * than replacing it. The handler goes on the retry button, so a click elsewhere on the panel
     * does not trigger onRetry.
     */
    public void setOnClickListener(ErrorRetryListener errorRetryListener) {
        ((ConstraintLayout) binding.tryAgainButton).setOnClickListener(v -> errorRetryListener.onRetry());
    }
}
