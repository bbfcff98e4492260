package d;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Name helper of an enum that R8 unboxed to ints (1 = first constant): Lottie's JSON token.
 */
public final class a_2 {

    /**
     * Returns the name of the JSON token.
     */
    public static String l(int token) {
        return JsonReader.Token.values()[token - 1].name();
    }
}
