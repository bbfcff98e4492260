package listeners;

/**
 * Host of the user-account rows; the row actions are handed to it.
 */
public interface ListenerCallback {
}
