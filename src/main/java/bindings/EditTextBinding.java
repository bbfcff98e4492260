/*
 * Keeps references to the parts of a single-line text field, set once from the constructor. Three
 * views carry two names each: editText and input, cancelIcon and clearButton, dividerLine and
 * underline, each pair pointing at one object.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a single-line text field: label, input, its icons and the error and sub text views.
 */
public final class EditTextBinding {
    public final ConstraintLayout layout;

    public final EditText editText;

    public final EditText input;

    public final TextView errorText;

    public final ImageView cancelIcon;

    public final ImageView clearButton;

    public final ImageView errorIcon;

    public final ImageView mandatoryIcon;

    public final ImageView checkMarkIcon;

    public final TextView labelText;

    public final View dividerLine;

    public final View underline;

    public final TextView subText;

    public EditTextBinding(ConstraintLayout layout, EditText editText, TextView errorText,
            ImageView cancelIcon, ImageView errorIcon, ImageView mandatoryIcon,
            ImageView checkMarkIcon, TextView labelText, View dividerLine, TextView subText) {
        this.layout = layout;
        this.editText = editText;
        // input is the same EditText as editText, so watchers or text set through either apply to
        // the one field.
        this.input = editText;
        this.errorText = errorText;
        this.cancelIcon = cancelIcon;
        // clearButton is the cancel icon itself, so a click listener set on one replaces the
        // other's.
        this.clearButton = cancelIcon;
        this.errorIcon = errorIcon;
        this.mandatoryIcon = mandatoryIcon;
        this.checkMarkIcon = checkMarkIcon;
        this.labelText = labelText;
        this.dividerLine = dividerLine;
        // underline is the divider view, not a second line.
        this.underline = dividerLine;
        this.subText = subText;
    }
}
