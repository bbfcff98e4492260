package h5;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import i5.ApiCall;
import l6.Task;

/**
 * Stands in for Play services' GoogleApi, whose calls go to the Google Play services app: here the
 * call's remote part runs in this process, on this client, and completes the task it returns.
 */
public class c_2<O> {

    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    /** Runs the call (methodType 0 reads, 1 writes) and returns its task. */
    public final <T> Task<T> runTask(int methodType, ApiCall<? super c_2<O>, T> call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            call.runner.accept(this, source);
        } catch (RemoteException e) {
            source.trySetException(e);
        }
        return new Task<>(source.getTask());
    }
}
