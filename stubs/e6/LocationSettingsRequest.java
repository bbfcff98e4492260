package e6;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.location.LocationRequest;

/**
 * Stands in for Play services' LocationSettingsRequest (its constructor is hidden in the library):
 * the location requests whose settings are checked.
 */
public final class LocationSettingsRequest {

    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsRequest(ArrayList<LocationRequest> requests, boolean alwaysShow, boolean needBle, Object configuration) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
