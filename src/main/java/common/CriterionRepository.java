package common;

import java.util.ArrayList;

import helpers.ShapeUtils;
import lookup.LookupSource;
import units.MixedUnitSource;
import units.TimeOrWeightSource;
import units.UnitEntry;

/**
 * The measurement criteria a commodity amount can be given in (weight, length) and, for each,
 * its units. Criteria and units are keyed by the codes the server stores; the first criterion
 * entry, with an empty key, stands for "none chosen".
 */
public final class CriterionRepository {

    private static CriterionRepository instance;

    private final ArrayList<UnitEntry> criteria = new ArrayList<>();

    private CriterionRepository() {
        ShapeUtils.addEntry(0, "", "---", criteria);
        ShapeUtils.addEntry(1, "weight", "وزن", criteria);
        ShapeUtils.addEntry(2, "length", "طول", criteria);
    }

    public static synchronized CriterionRepository getInstance() {
        if (instance == null) {
            instance = new CriterionRepository();
        }
        return instance;
    }

    // The criteria, for the criterion spinners.

    public ArrayList<UnitEntry> getItems() {
        return criteria;
    }

    public ArrayList<UnitEntry> getKinds() {
        return criteria;
    }

    public ArrayList<UnitEntry> getCriteria() {
        return criteria;
    }

    public ArrayList<UnitEntry> getKindItems() {
        return criteria;
    }

    // The title of a criterion code ("" for an unknown code).

    public String getTitle(String code) {
        for (UnitEntry entry : criteria) {
            if (entry.key.equals(code)) {
                return entry.label;
            }
        }
        return "";
    }

    public String translate(String code) {
        return getTitle(code);
    }

    public String translateCriterion(String code) {
        return getTitle(code);
    }

    public String criterionName(String code) {
        return getTitle(code);
    }

    public String getName(String code) {
        return getTitle(code);
    }

    public String getTypeTitle(String code) {
        return getTitle(code);
    }

    public String getCriterionTitle(String code) {
        return getTitle(code);
    }

    /** The position of the criterion code in the criteria list (0, "none", for an unknown code). */
    public int indexOfCriterion(String code) {
        for (UnitEntry entry : criteria) {
            if (entry.key.equals(code)) {
                return entry.position;
            }
        }
        return 0;
    }

    // The units of a criterion code (none for an unknown code).

    public static Units forCode(String code) {
        switch (code) {
            case "weight":
                return new Units(new TimeOrWeightSource(1));
            case "length":
                return new Units(new MixedUnitSource(1));
            default:
                return new Units(null);
        }
    }

    public static Units find(String code) {
        return forCode(code);
    }

    public static Units findType(String code) {
        return forCode(code);
    }

    public static Units getCriterion(String code) {
        return forCode(code);
    }

    public static Units getGroup(String code) {
        return forCode(code);
    }

    public Units getUnitSource(String code) {
        return forCode(code);
    }

    public Units kindsOf(String code) {
        return forCode(code);
    }

    public Units getUnits(String code) {
        return forCode(code);
    }

    public Units findCategory(String code) {
        return forCode(code);
    }

    /** The units of one criterion: the list for the unit spinners and a unit code's title. */
    public static final class Units {

        private final LookupSource source;

        Units(LookupSource source) {
            this.source = source;
        }

        public ArrayList<UnitEntry> getItems() {
            return source == null ? new ArrayList<>() : source.getItems();
        }

        public ArrayList<UnitEntry> getUnits() {
            return getItems();
        }

        /** The title of the unit code, "" when the criterion has no such unit. */
        public String translate(String unitCode) {
            return source == null ? "" : source.translate(unitCode);
        }

        /** The position of the unit code in the unit list (0 when absent). */
        public int indexOf(String unitCode) {
            return source == null ? 0 : source.indexOf(unitCode);
        }

        public String getTitle(String unitCode) {
            return translate(unitCode);
        }

        public String itemName(String unitCode) {
            return translate(unitCode);
        }

        public String getKindTitle(String unitCode) {
            return translate(unitCode);
        }

        public String getLabel(String unitCode) {
            return translate(unitCode);
        }

        public String getSubcategoryName(String unitCode) {
            return translate(unitCode);
        }

        public String getUnitTitle(String unitCode) {
            return translate(unitCode);
        }
    }
}
