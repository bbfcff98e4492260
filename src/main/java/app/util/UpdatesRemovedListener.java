package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when the request to stop location updates has completed; it logs the outcome.
 */
public final class UpdatesRemovedListener implements OnCompleteListener<Void> {

    @Override
    public void onComplete(Task<Void> task) {
        Log.d("TestApplicationTag", "location updates removed: " + task.isSuccessful());
    }
}
