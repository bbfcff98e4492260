package listeners;

/**
 * Told when the retry row of a list is tapped, to load the list again.
 */
public interface TransactionsRefreshCallback {

    void onRefresh();
}
