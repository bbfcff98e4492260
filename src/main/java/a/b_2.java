package a;

/**
 * StringBuilder creation that R8 outlined from the app's code.
 */
public final class b_2 {

    /**
     * Returns a new builder holding the text.
     */
    public static StringBuilder a(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
