/*
 * Keeps references to one personnel row: its root, the edit button, a divider line, the profile
 * circle, title and subtitle, all taken from the constructor.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.uneditable_fields.BravitiaProfileCircle;

/**
 * Holds one personnel row: avatar, name, role and the edit button.
 */
public final class PersonnelItemBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout editButton;

    public final View line;

    public final BravitiaProfileCircle profileCircle;

    public final TextView subTitle;

    public final TextView title;

    /**
     * barrier, contentLay and icEdit are accepted but not stored in any field.
     */
    public PersonnelItemBinding(ConstraintLayout root, Barrier barrier, ConstraintLayout editButton,
            LinearLayout contentLay, ImageView icEdit, View line,
            BravitiaProfileCircle profileCircle, TextView subTitle, TextView title) {
        this.root = root;
        this.editButton = editButton;
        this.line = line;
        this.profileCircle = profileCircle;
        this.subTitle = subTitle;
        this.title = title;
    }
}
