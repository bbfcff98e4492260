package util;

/**
 * Starts a StringBuilder with a given text, so the caller can append the rest.
 */
public final class StringBuilders {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
