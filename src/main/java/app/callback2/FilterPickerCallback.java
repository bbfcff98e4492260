package app.callback2;

/**
 * Opens the picker of a filter when the filter bar's service logo or title is tapped.
 */
public interface FilterPickerCallback {

    void openFilterPicker();
}
