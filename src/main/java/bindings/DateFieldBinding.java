/*
 * Keeps references to the parts of a date field: its layout, label, date text, sub and error
 * texts, the cancel, error, mandatory and check-mark icons and a divider line, each stored one to
 * one from the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a date field: label, date text, its icons and the error and sub text views.
 */
public final class DateFieldBinding {
    public final ConstraintLayout layout;

    public final TextView errorText;

    public final ImageView cancelIcon;

    public final ImageView errorIcon;

    public final ImageView mandatoryIcon;

    public final ImageView checkMarkIcon;

    public final TextView labelText;

    public final View dividerLine;

    public final TextView subText;

    public final TextView dateText;

    /**
     * Four ImageViews and four TextViews are told apart only by position, so swapping two still
     * compiles but binds the wrong views.
     */
    public DateFieldBinding(ConstraintLayout layout, TextView errorText, ImageView cancelIcon,
            ImageView errorIcon, ImageView mandatoryIcon, ImageView checkMarkIcon,
            TextView labelText, View dividerLine, TextView subText, TextView dateText) {
        this.layout = layout;
        this.errorText = errorText;
        this.cancelIcon = cancelIcon;
        this.errorIcon = errorIcon;
        this.mandatoryIcon = mandatoryIcon;
        this.checkMarkIcon = checkMarkIcon;
        this.labelText = labelText;
        this.dividerLine = dividerLine;
        this.subText = subText;
        this.dateText = dateText;
    }
}
