package fieldlisteners;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import geo.GeoPoint;

import ir.ralteria.tamukandroidclient.gui.editable_fields.BravitiaMapEditableField;

import mapfield.MapFieldListener;

/**
 * Map dialog listener of an editable map field: the confirmed point goes into the field.
 */
public final class MapFieldPresenter implements MapFieldListener {

    public final BravitiaMapEditableField mapField;

    public MapFieldPresenter(BravitiaMapEditableField mapField) {

        this.mapField = mapField;

    }

    /**
     * Shows the confirmed point (or none) in the field and closes the map dialog.
     */
    @Override
    public final void confirmClickedListener(GeoPoint location) {
        mapField.setLatLng(location);
        Fragment dialog = mapField.fragment.findFragmentByTag("map");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }
}
