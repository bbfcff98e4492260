/*
 * Mutable holder for a list of AdInfo entries, together with layout values (columns, rows, span
 * count, maximum items, selected index) and visible and expanded flags. Fields are public and also
 * reachable through getters and setters. No method checks one value against another: addItem does
 * not change count, and selectedIndex is not bound to the list size.
 */
package ad.model;

import java.util.ArrayList;

public final class AdGrid {
    public ArrayList<AdInfo> items;

    /**
     * Starts with an empty list and a count of 0; the other ints default to 0 and the flags to
     * false.
     */
    public AdGrid() {
        items = new ArrayList<>();
        count = 0;
    }

    public void addItem(AdInfo item) {
        // Appends to whichever list is current, including one supplied through setItems.
        items.add(item);
    }

    public int columns;

    public int getColumns() {
        return columns;
    }

    public ArrayList<AdInfo> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public int getRows() {
        return rows;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int rows;

    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int selectedIndex;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setItems(ArrayList<AdInfo> items) {
        // Stores the given reference, so later changes the caller makes to that list show up here.
        this.items = items;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int spanCount;
    public boolean expanded;
    public int maxItems;
    public int count;
    public boolean visible;
}
