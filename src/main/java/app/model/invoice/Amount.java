/*
 * Holds one amount as strings: a raw value, a unit and digits, the number with separators
 * stripped. getValue and getDigits both return digits, so the raw value is read only through the
 * public field; the code fields start empty and are read through getCriterionType and
 * getCriterionKind.
 */
package app.model.invoice;

import java.io.Serializable;

public final class Amount implements Serializable {
    public String value;
    public String unit;
    public String digits;
    public String criterionCode = "";
    public String unitCode = "";
    public String criterionItemCode = "";
    public String amount = "";

    public Amount() {
        value = "";
        unit = "";
        digits = "";
    }

    public Amount(String value, String unit, String digits) {
        this.digits = "";
        this.value = value;
        this.unit = unit;
        // Strips U+066C, spaces and commas, so "1,250 000" becomes "1250000"; a null digits
        // argument throws NullPointerException.
        this.digits = digits.replace("\u066C", "").replace(" ", "").replace(",", "");
    }

    public String getDigits() {
        return digits;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The amount itself, as the commodity page shows it (value holds the criterion the form sends).
     */
    public String getValue() {
        return digits;
    }

    public String getCriterionType() {
        return criterionCode;
    }

    public String getCriterionKind() {
        return unitCode;
    }
}
