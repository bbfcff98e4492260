package homeactions;

/**
 * Listener of the super-app home list; the rows hand their clicks to it.
 */
public interface HomeActionListener {
}
