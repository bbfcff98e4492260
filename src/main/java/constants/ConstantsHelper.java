package constants;

/**
 * Helpers for the app's enumerated values, which are kept as ints numbered from 1 (0 is "none"):
 * the values of a type, a value's 0-based ordinal, and value comparison.
 */
public final class ConstantsHelper {

    /** The values 1..count of a type with count values. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] getIds(int count) {
        return values(count);
    }

    /** The 0-based position of the value within its type. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int getStatusType(int value) {
        return ordinal(value);
    }

    public static int getStatusKind(int value) {
        return ordinal(value);
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    public static boolean isKindOf(int value, int other) {
        return value == other;
    }

    public static boolean isEqual(int value, int other) {
        return value == other;
    }
}
