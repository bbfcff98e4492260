package views;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a gray bordered button, or a tag label. The int is the layout kind the caller passes.
 */
public final class GrayBorderedButtonBinding {
    public final int variant;

    public final ConstraintLayout root;

    public final TextView label;

    public final MaterialButton button;

    public GrayBorderedButtonBinding(int variant, ConstraintLayout root, TextView txt) {
        this.variant = variant;
        this.root = root;
        this.label = txt;
        // This layout has no view for these.
        this.button = null;
    }

    public GrayBorderedButtonBinding(int variant, ConstraintLayout root, MaterialButton button) {
        this.variant = variant;
        this.root = root;
        this.button = button;
        // This layout has no view for these.
        this.label = null;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
