package containers;

import java.util.ArrayList;

/**
 * A small map that keeps its entries in insertion order and gives index access to them
 * (keyAt/valueAt for i below size), as the saved-state classes need to write keys and values out
 * as parallel arrays. Putting an existing key replaces its value in place.
 */
public class MessageDataMap<K, V> {

    private final ArrayList<K> keys;
    private final ArrayList<V> values;

    /** Number of entries; kept in step with put/remove/clear. */
    public int size;

    public MessageDataMap() {
        this(0);
    }

    public MessageDataMap(int capacity) {
        keys = new ArrayList<>(Math.max(capacity, 0));
        values = new ArrayList<>(Math.max(capacity, 0));
        size = 0;
    }

    public int size() {
        return size;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            K k = keys.get(i);
            if (k == null ? key == null : k.equals(key)) {
                return i;
            }
        }
        return -1;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public V get(Object key) {
        int i = indexOfKey(key);
        return i >= 0 ? values.get(i) : null;
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    /** Returns the value the key held before, or null. */
    public V put(K key, V value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        size = keys.size();
        return null;
    }

    public V remove(Object key) {
        int i = indexOfKey(key);
        if (i < 0) {
            return null;
        }
        keys.remove(i);
        V old = values.remove(i);
        size = keys.size();
        return old;
    }

    public void clear() {
        keys.clear();
        values.clear();
        size = 0;
    }

    @Override
    public String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object k = keys.get(i);
            Object v = values.get(i);
            sb.append(k == this ? "(this Map)" : k).append('=').append(v == this ? "(this Map)" : v);
        }
        return sb.append('}').toString();
    }
}
