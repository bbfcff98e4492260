package helper;

/**
 * Builds texts from a started StringBuilder and the parts that follow.
 */
public final class StringHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Appends both parts to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }
}
