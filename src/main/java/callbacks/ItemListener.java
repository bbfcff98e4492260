package callbacks;

/**
 * Told which row of a list was tapped; the receiver checks the item's type.
 */
public interface ItemListener {

    void onItemClick(Object item);
}
