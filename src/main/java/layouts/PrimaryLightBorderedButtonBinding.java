package layouts;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import ir.ralteria.tamukandroidclient.gui.tags.BravitiaTag;

/**
 * Holds a primary light bordered button, or a sharp tag.
 */
public final class PrimaryLightBorderedButtonBinding {
    public final ConstraintLayout rootLayout;

    public final MaterialButton btn;

    public final BravitiaTag tag;

    public PrimaryLightBorderedButtonBinding(ConstraintLayout rootView, MaterialButton btn) {
        this.rootLayout = rootView;
        this.btn = btn;
        // This layout has no view for these.
        this.tag = null;
    }

    public PrimaryLightBorderedButtonBinding(ConstraintLayout rootView, BravitiaTag tag) {
        this.rootLayout = rootView;
        this.tag = tag;
        // This layout has no view for these.
        this.btn = null;
    }
}
