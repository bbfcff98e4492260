package common;

/**
 * Builds an endpoint URL from its base and a numeric id.
 */
public final class UrlFormatter {

    public static String format(String base, int id) {
        return base + id;
    }
}
