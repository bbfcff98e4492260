package cd;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;

/**
 * Receives the map dialog's location updates: keeps the latest fix and redraws the focus marker
 * at it.
 */
public final class LocationCallbackImpl extends LocationCallback {

    public final MapDialog dialog;

    public LocationCallbackImpl(MapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        dialog.lastLocation = result.getLastLocation();
        MapDialog.refreshFocusMarker(dialog);
    }
}
