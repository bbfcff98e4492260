package util;

/**
 * String joining for URLs and texts built from a fixed start and a value.
 */
public final class StringUtils {

    public static String concat(String start, String value) {
        return start + value;
    }
}
