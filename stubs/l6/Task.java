package l6;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Stands in for the Play services Task implementation as the decompiled code uses it: a queue of
 * listener entries that callers fill directly and flush with notifyListeners once the task is
 * complete. The outcome itself is a real Task of play-services-tasks.
 */
public final class Task<T> {

    /** A listener waiting for the outcome; cancel drops it before it runs. */
    public interface Entry<T> {
        void onComplete(com.google.android.gms.tasks.Task<T> task);

        default void cancel() {
        }
    }

    public final Queue<Entry<T>> listenerQueue = new ArrayDeque<>();

    public final com.google.android.gms.tasks.Task<T> outcome;

    public Task(com.google.android.gms.tasks.Task<T> outcome) {
        this.outcome = outcome;
    }

    /** Hands the outcome to every queued entry once the task is complete. */
    public final void notifyListeners() {
        if (!outcome.isComplete()) {
            return;
        }
        Entry<T> entry;
        while ((entry = listenerQueue.poll()) != null) {
            entry.onComplete(outcome);
        }
    }

    public final Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        listenerQueue.add(task -> {
            if (task.isSuccessful()) {
                executor.execute(() -> listener.onSuccess(task.getResult()));
            }
        });
        notifyListeners();
        return this;
    }

    public final Task<T> addOnFailureListener(OnFailureListener listener) {
        listenerQueue.add(new TaskFailureListener<>(TaskExecutors.MAIN_THREAD, listener));
        notifyListeners();
        return this;
    }
}
