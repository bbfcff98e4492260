package d;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands in for the R8-merged remote call that starts the SMS retriever on its client (kind 5 of
 * the merged group). Without the Google Play services app, starting only succeeds: the task
 * completes and no SMS follows by itself.
 */
public final class b_2 implements RemoteCall<Object, TaskCompletionSource<Void>> {

    public final int kind;
    public final Object client;

    public b_2(int kind, Object client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void accept(Object target, TaskCompletionSource<Void> source) {
        source.setResult(null);
    }
}
