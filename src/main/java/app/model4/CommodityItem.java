/*
 * Wraps a single FormsScreenBinding, created fresh for each item.
 */
package app.model4;

import ui.binding.FormsScreenBinding;

public final class CommodityItem {
    
    public FormsScreenBinding form = new FormsScreenBinding();
}
