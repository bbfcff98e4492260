package i5;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.fragment.app.Fragment;

import l6.TaskOnStopCallback;

/**
 * Stands in for Play services' SupportLifecycleFragmentImpl: a headless fragment added to an
 * activity that holds lifecycle callbacks by name and tells them when the activity stops.
 */
public final class LifecycleFragment extends Fragment {

    /** The fragment of each activity, both held weakly. */
    public static final WeakHashMap fragmentsByActivity = new WeakHashMap();

    private final Map<String, Object> callbacks = new HashMap<>();

    public final void addCallback(String name, Object callback) {
        callbacks.put(name, callback);
    }

    public final <T> T getCallbackOrNull(Class<T> type, String name) {
        return type.cast(callbacks.get(name));
    }

    @Override
    public void onStop() {
        super.onStop();
        for (Object callback : callbacks.values()) {
            if (callback instanceof TaskOnStopCallback) {
                ((TaskOnStopCallback) callback).onStop();
            }
        }
    }
}
