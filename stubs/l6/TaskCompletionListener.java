package l6;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Stands in for the Play services listener entry that tells an OnCompleteListener, on its
 * executor, that a task completed.
 */
public final class TaskCompletionListener<T> implements Task.Entry<T> {

    private final Executor executor;
    private OnCompleteListener<T> listener;

    public TaskCompletionListener(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<T> task) {
        OnCompleteListener<T> current = listener;
        if (current != null) {
            executor.execute(() -> current.onComplete(task));
        }
    }

    @Override
    public void cancel() {
        listener = null;
    }
}
