package holder;

/**
 * Holds the object a field watcher updates.
 */
public final class ValueHolder {

    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
