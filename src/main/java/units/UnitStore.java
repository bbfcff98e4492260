/*
 * Holder for two lists, category items and category types, both starting empty and exposed as
 * public fields.
 */
package units;

import app.bravitia.model2.CategoryType;
import app.home.model.CategoryItem;
import java.util.ArrayList;

public final class UnitStore {
    public ArrayList<CategoryItem> items;
    public ArrayList<CategoryType> sources;

    public UnitStore() {
        this.items = new ArrayList<>();
        this.sources = new ArrayList<>();
    }
}
