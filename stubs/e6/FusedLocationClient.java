package e6;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Tasks;

import l6.Task;

/**
 * Stands in for Play services' FusedLocationProviderClient. There is no location provider here:
 * registered callbacks get a fix only when one is set with setMockLocation, on their looper.
 */
public final class FusedLocationClient {

    public final Context context;
    private final Map<LocationCallback, Looper> callbacks = Collections.synchronizedMap(new IdentityHashMap<>());

    public FusedLocationClient(Context context) {
        this.context = context;
    }

    public final Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        callbacks.put(callback, looper != null ? looper : Looper.getMainLooper());
        return new Task<>(Tasks.forResult(null));
    }

    public final Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return new Task<>(Tasks.forResult(null));
    }

    /** Sets the device's position: every registered callback receives it as a fix. */
    public final Task<Void> setMockLocation(Location location) {
        LocationResult result = LocationResult.create(Collections.singletonList(location));
        synchronized (callbacks) {
            for (Map.Entry<LocationCallback, Looper> entry : callbacks.entrySet()) {
                LocationCallback callback = entry.getKey();
                new Handler(entry.getValue()).post(() -> callback.onLocationResult(result));
            }
        }
        return new Task<>(Tasks.forResult(null));
    }
}
