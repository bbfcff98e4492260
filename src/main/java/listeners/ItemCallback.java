package listeners;

/**
 * Owner of a list of its own ads; the rows carry no open or bookmark action.
 */
public interface ItemCallback {
}
