package labels;

/**
 * Names and labels of enum-like values: account types (1 real, 2 legal) and genders (1 male,
 * 2 female). An unknown value has an empty name.
 */
public final class ValueLabels {

    /** Name of an account type, as sent to the server and compared by the screens. */
    public static String nameOf(int accountType) {
        switch (accountType) {
            case 1:
                return "real";
            case 2:
                return "legal";
            default:
                return "";
        }
    }

    public static String label(int accountType) {
        return nameOf(accountType);
    }

    public static String accountTypeName(int accountType) {
        return nameOf(accountType);
    }

    /** Key of a gender. */
    public static String getLabel(int gender) {
        switch (gender) {
            case 1:
                return "male";
            case 2:
                return "female";
            default:
                return "";
        }
    }

    /** Label of a gender. */
    public static String getDescription(int gender) {
        switch (gender) {
            case 1:
                return "\u0645\u0631\u062f";
            case 2:
                return "\u0632\u0646";
            default:
                return "";
        }
    }
}
