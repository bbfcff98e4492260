package radio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Holds a one-view row: a radio button, a secondary dark button or a round tag label.
 */
public final class RadioRowBinding {
    public final View root;

    public final MaterialButton btn;

    public final MaterialButton button;

    public final MaterialRadioButton radioButton;

    public final TextView label;

    public RadioRowBinding(ConstraintLayout root, MaterialButton btn) {
        this.root = root;
        this.btn = btn;
        this.button = btn;
        // This layout has no view for these.
        this.radioButton = null;
        this.label = null;
    }

    public RadioRowBinding(LinearLayout root, MaterialRadioButton radioButton) {
        this.root = root;
        this.radioButton = radioButton;
        // This layout has no view for these.
        this.btn = null;
        this.button = null;
        this.label = null;
    }

    public RadioRowBinding(ConstraintLayout root, TextView txt) {
        this.root = root;
        this.label = txt;
        // This layout has no view for these.
        this.btn = null;
        this.button = null;
        this.radioButton = null;
    }
}
