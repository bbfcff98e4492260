/*
 * Holds a map dialog's views as public final fields, filled once by the constructor and read
 * directly by callers; getRoot returns the dialog's top-level layout.
 */
package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaSecondaryDarkButton;
import ir.ralteria.tamukandroidclient.gui.buttons.BravitiaWhiteBorderedButton;
import org.neshan.mapsdk.MapView;

/**
 * Holds the map dialog: the map and its buttons.
 */
public final class DialogMapBinding {
    public final ConstraintLayout root;

    public final BravitiaWhiteBorderedButton btnCancel;

    public final ConstraintLayout btnClose;

    public final BravitiaSecondaryDarkButton btnConfirm;

    public final ConstraintLayout btnFocus;

    public final ConstraintLayout btnRemoveLocation;

    public final MapView map;

    /**
     * Set from the same constructor argument as map, so both fields refer to one MapView, and a
     * change made through either is seen through the other.
     */
    public final MapView mapView;

    public DialogMapBinding(ConstraintLayout root, BravitiaWhiteBorderedButton btnCancel,
            ConstraintLayout btnClose, BravitiaSecondaryDarkButton btnConfirm,
            ConstraintLayout btnFocus, ConstraintLayout btnRemoveLocation, MapView map) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.btnFocus = btnFocus;
        this.btnRemoveLocation = btnRemoveLocation;
        this.map = map;
        this.mapView = map;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
