package x9;

import geo.GeoPoint;

/**
 * Told the point the user confirmed in the map dialog (null when no pin is placed).
 */
public interface MapDialogListener {

    void confirmClickedListener(GeoPoint location);
}
