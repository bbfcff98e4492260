package l6;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Stands in for the Play services listener entry that tells an OnFailureListener, on its
 * executor, why a task failed; a successful or cancelled task leaves it silent.
 */
public final class TaskFailureListener<T> implements Task.Entry<T> {

    private final Executor executor;
    private OnFailureListener listener;

    public TaskFailureListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<T> task) {
        OnFailureListener current = listener;
        if (current != null && !task.isSuccessful() && !task.isCanceled()) {
            Exception failure = task.getException();
            executor.execute(() -> current.onFailure(failure));
        }
    }

    @Override
    public void cancel() {
        listener = null;
    }
}
