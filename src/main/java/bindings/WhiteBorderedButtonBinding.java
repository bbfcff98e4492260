package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a white bordered button, or a city name row.
 */
public final class WhiteBorderedButtonBinding {
    public final TextView cityName;

    public final MaterialButton btn;

    public WhiteBorderedButtonBinding(RelativeLayout rootView, TextView txtCityName) {
        this.cityName = txtCityName;
        // This layout has no view for these.
        this.btn = null;
    }

    public WhiteBorderedButtonBinding(ConstraintLayout rootView, MaterialButton btn) {
        this.btn = btn;
        // This layout has no view for these.
        this.cityName = null;
    }
}
