package a;

/**
 * String concatenation that R8 outlined from the app's code.
 */
public final class a_2 {

    /**
     * Returns first followed by second.
     */
    public static String a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
