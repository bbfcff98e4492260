package h5;

import android.content.Context;

import com.google.android.gms.common.api.Api;

/**
 * Stands in for Play services' location SettingsClient: checks whether the device's location
 * settings meet a request.
 */
public class SettingsClient extends c_2<Api.ApiOptions.NoOptions> {

    public SettingsClient(Context context) {
        super(context);
    }
}
