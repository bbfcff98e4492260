package e6;

import android.content.Context;

import h5.SettingsClient;

/**
 * Stands in for the Play services settings client the location code creates
 * (LocationServices.getSettingsClient).
 */
public final class RequestHost extends SettingsClient {

    public RequestHost(Context context) {
        super(context);
    }
}
