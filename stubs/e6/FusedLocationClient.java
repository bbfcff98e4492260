package e6;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Tasks;

import l6.Task;

/**
 * Stands in for Play services' FusedLocationProviderClient. There is no location provider here:
 * registered callbacks never get a fix.
 */
public final class FusedLocationClient {

    public final Context context;

    public FusedLocationClient(Context context) {
        this.context = context;
    }

    public final Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return new Task<>(Tasks.forResult(null));
    }

    public final Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new Task<>(Tasks.forResult(null));
    }
}
