/*
 * Single-method callback, notifyChanged, for signalling a change to its implementer.
 */
package units;

public interface ChangeListener {
    void notifyChanged();
}
