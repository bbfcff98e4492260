/*
 * Lookup source of labelled entries, built lazily on the first getItems call and then reused by
 * translate and indexOf. The type chosen at construction picks both the entry set and the matching
 * rule: type 0 matches keys by substring, any other type by equality. create and getInstance hand
 * out a fresh type-0 source on each call.
 */
package units;

import helpers.ShapeUtils;
import java.util.ArrayList;
import lookup.LookupSource;

public final class MixedUnitSource implements LookupSource {
    public final int type;
    public ArrayList units;

    public MixedUnitSource(int type) {
        this.type = type;
        // Both branches create the same empty list; the entries are added later by getItems.
        switch (type) {
            case 1:
                this.units = new ArrayList();
                break;
            default:
                this.units = new ArrayList();
                break;
        }
    }

    @Override
    public final String translate(String key) {
        // Returns the label of the first entry matching under the type's rule, or the empty result
        // if none matches. E.g. type 0 with key "non" skips "cash" and returns the "non_cash"
        // label.
        String result = "";
        switch (type) {
            case 0:
                for (Object obj : getItems()) {
                    UnitEntry item = (UnitEntry) obj;
                    if (item.key.contains(key)) {
                        result = item.label;
                        break;
                    }
                }
                return result;
            default:
                for (Object obj2 : getItems()) {
                    UnitEntry item2 = (UnitEntry) obj2;
                    if (item2.key.equals(key)) {
                        result = item2.label;
                        break;
                    }
                }
                return result;
        }
    }

    @Override
    public final int indexOf(String key) {
        // Same matching as translate but yields the entry's position; no match gives 0, the same
        // value as the type-0 entry at position 0.
        int result = 0;
        switch (type) {
            case 0:
                for (Object obj : getItems()) {
                    UnitEntry item = (UnitEntry) obj;
                    if (item.key.contains(key)) {
                        result = item.position;
                        break;
                    }
                }
                return result;
            default:
                for (Object obj2 : getItems()) {
                    UnitEntry item2 = (UnitEntry) obj2;
                    if (item2.key.equals(key)) {
                        result = item2.position;
                        break;
                    }
                }
                return result;
        }
    }

    @Override
    public final ArrayList getItems() {
        // Fills the list on the first call only; later calls return the same list object, so
        // changes made to it persist.
        if (!this.units.isEmpty()) {
            return this.units;
        }
        switch (type) {
            case 0:
                // Type 0 holds three entries at positions 0–2; every other type holds seven
                // entries at positions 1–7, each added through ShapeUtils.addEntry.
                ShapeUtils.addEntry(0, "", "---", this.units);
                ShapeUtils.addEntry(1, "cash", "\u0646\u0642\u062f\u06cc", this.units);
                ShapeUtils.addEntry(2, "non_cash", "\u063a\u06cc\u0631\u0646\u0642\u062f\u06cc", this.units);
                return this.units;
            default:
                ShapeUtils.addEntry(1, "millimeter", "\u0645\u06cc\u0644\u06cc \u0645\u062a\u0631", this.units);
                ShapeUtils.addEntry(2, "inch", "\u0627\u06cc\u0646\u0686", this.units);
                ShapeUtils.addEntry(3, "centimeter", "\u0633\u0627\u0646\u062a\u06cc \u0645\u062a\u0631", this.units);
                ShapeUtils.addEntry(4, "yard", "\u06cc\u0627\u0631\u062f", this.units);
                ShapeUtils.addEntry(5, "meter", "\u0645\u062a\u0631", this.units);
                ShapeUtils.addEntry(6, "kilometer", "\u06a9\u06cc\u0644\u0648\u0645\u062a\u0631", this.units);
                ShapeUtils.addEntry(7, "mile", "\u0645\u0627\u06cc\u0644", this.units);
                return this.units;
        }
    }

    /**
     * Each call builds a new instance with its own list, and getInstance does the same.
     */
    public static MixedUnitSource create() {
        return new MixedUnitSource(0);
    }

    public static MixedUnitSource getInstance() {
        return create();
    }

    public final String getTitle(String key) {
        return translate(key);
    }
}
