/*
 * Lookup source of labelled entries, built lazily on the first getItems call and then reused. The
 * type chosen at construction picks the entry set and translate's matching rule, substring for
 * type 0 and equality otherwise, while indexOf always matches exactly. create and getInstance hand
 * out a fresh type-0 source on each call.
 */
package units;

import helpers.ShapeUtils;
import java.util.ArrayList;
import lookup.LookupSource;

public final class TimeOrWeightSource implements LookupSource {
    public final int type;
    public ArrayList units;

    public TimeOrWeightSource(int type) {
        this.type = type;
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
        // Returns the first matching label, or the empty result. E.g. type 0 with key "hour":
        // "days" doesn't contain it but "hours" does, so the hours label comes back.
        String result = "";
        switch (type) {
            case 0:
                for (Object obj : getItems()) {
                    UnitEntry item = (UnitEntry) obj;
                    if (item.key.contains(key)) {
                        return item.label;
                    }
                }
                return result;
            default:
                for (Object obj2 : getItems()) {
                    UnitEntry item2 = (UnitEntry) obj2;
                    if (item2.key.equals(key)) {
                        return item2.label;
                    }
                }
                return result;
        }
    }

    @Override
    public final int indexOf(String key) {
        // Matches by exact key for every type, unlike translate; with type 0, "hour" finds nothing
        // and returns 0, the position of "days".
        for (Object obj : getItems()) {
            UnitEntry item = (UnitEntry) obj;
            if (item.key.equals(key)) {
                return item.position;
            }
        }
        return 0;
    }

    @Override
    public final ArrayList getItems() {
        // Fills the list on the first call only; later calls return the same list object.
        if (!this.units.isEmpty()) {
            return this.units;
        }
        switch (type) {
            case 0:
                // Type 0 holds two entries at positions 0 and 1; every other type holds nine
                // entries at positions 1–9.
                ShapeUtils.addEntry(0, "days", "\u0631\u0648\u0632", this.units);
                ShapeUtils.addEntry(1, "hours", "\u0633\u0627\u0639\u062a", this.units);
                return this.units;
            default:
                ShapeUtils.addEntry(1, "ton", "\u062a\u0646", this.units);
                ShapeUtils.addEntry(2, "kilogram", "\u06a9\u06cc\u0644\u0648\u06af\u0631\u0645", this.units);
                ShapeUtils.addEntry(3, "pound", "\u067e\u0648\u0646\u062f", this.units);
                ShapeUtils.addEntry(4, "gram", "\u06af\u0631\u0645", this.units);
                ShapeUtils.addEntry(5, "milligram", "\u0645\u06cc\u0644\u06cc \u06af\u0631\u0645", this.units);
                ShapeUtils.addEntry(6, "ounce", "\u0627\u0648\u0646\u0633", this.units);
                ShapeUtils.addEntry(7, "carat", "\u0642\u06cc\u0631\u0627\u0637", this.units);
                ShapeUtils.addEntry(8, "mesqal", "\u0645\u062b\u0642\u0627\u0644", this.units);
                ShapeUtils.addEntry(9, "whistle", "\u0633\u0648\u062a", this.units);
                return this.units;
        }
    }

    /**
     * Each call builds a new instance with its own list, and getInstance does the same.
     */
    public static TimeOrWeightSource create() {
        return new TimeOrWeightSource(0);
    }

    public static TimeOrWeightSource getInstance() {
        return create();
    }
}
