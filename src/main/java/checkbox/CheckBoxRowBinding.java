package checkbox;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a one-view row: a check box, a primary dark button or a title.
 */
public final class CheckBoxRowBinding {
    public final View root;

    public final CheckBox checkbox;

    public final MaterialButton btn;

    public final TextView titleText;

    public CheckBoxRowBinding(LinearLayout root, CheckBox checkbox) {
        this.root = root;
        this.checkbox = checkbox;
        // This layout has no view for these.
        this.btn = null;
        this.titleText = null;
    }

    public CheckBoxRowBinding(ConstraintLayout root, MaterialButton btn) {
        this.root = root;
        this.btn = btn;
        // This layout has no view for these.
        this.checkbox = null;
        this.titleText = null;
    }

    public CheckBoxRowBinding(LinearLayout root, TextView title) {
        this.root = root;
        this.titleText = title;
        // This layout has no view for these.
        this.checkbox = null;
        this.btn = null;
    }
}
