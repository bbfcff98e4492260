package m2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

import e6.LocationSettingsRequest;
import h5.SettingsClient;

/**
 * Stands in for the remote part of Play services' checkLocationSettings. Without the Google Play
 * services app there is nothing to fix in the settings, so every request is answered as met;
 * whether a fix ever comes is up to the location client.
 */
public final class RequestWrapper implements RemoteCall<SettingsClient, TaskCompletionSource<LocationSettingsResponse>> {

    public final LocationSettingsRequest request;

    public RequestWrapper(LocationSettingsRequest request) {
        this.request = request;
    }

    @Override
    public void accept(SettingsClient client, TaskCompletionSource<LocationSettingsResponse> source) {
        source.setResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
    }
}
