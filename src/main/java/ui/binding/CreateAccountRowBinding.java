/*
 * Keeps the six views of the create-account row, each copied from the constructor argument of the
 * same name with no lookup or null check.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the create-account row: title, description, link and the plus icon.
 */
public final class CreateAccountRowBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout icPlus;

    public final View line;

    public final TextView txtDescription;

    public final TextView txtLink;

    public final TextView txtTitle;

    /**
     * The three TextViews share a type, so argument order alone decides which becomes the
     * description, the link and the title.
     */
    public CreateAccountRowBinding(ConstraintLayout root, ConstraintLayout icPlus, View line,
            TextView txtDescription, TextView txtLink, TextView txtTitle) {
        this.root = root;
        this.icPlus = icPlus;
        this.line = line;
        this.txtDescription = txtDescription;
        this.txtLink = txtLink;
        this.txtTitle = txtTitle;
    }
}
