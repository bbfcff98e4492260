package app.selection;

/**
 * Screen told when a category chip of the market-rates filter is chosen.
 */
public interface FilterCallback {
}
