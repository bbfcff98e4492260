package l6;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import i5.LifecycleFragment;

/**
 * Stands in for the Play services lifecycle callback that drops a task's listener entries when
 * their activity stops, so a stopped screen is not called back.
 */
public final class TaskOnStopCallback {

    public final List<WeakReference<Object>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    /** Cancels every entry still held. */
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<Object> reference : listeners) {
                Object entry = reference.get();
                if (entry instanceof Task.Entry) {
                    ((Task.Entry<?>) entry).cancel();
                }
            }
            listeners.clear();
        }
    }
}
