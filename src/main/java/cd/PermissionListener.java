package cd;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;

import ir.ralteria.tamukandroidclient.ui.super_app.common_pages.map_dialog.MapDialog;

/**
 * Handles the map dialog's location permission: once granted, settings problems may be fixed
 * through the system dialog and the settings check (then the location updates) starts.
 */
public final class PermissionListener implements com.karumi.dexter.listener.single.PermissionListener {

    public final MapDialog dialog;

    public PermissionListener(MapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        dialog.canResolveSettings = true;
        dialog.checkLocationSettings();
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
