package n2;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stands in for Lottie's KeyframesParser, which the library keeps package-private: the parse is
 * handed to it; a value parser given as an e0 is bridged to Lottie's own ValueParser type.
 */
public final class q {

    private q() {
    }

    /** Parses the keyframes at the reader; parser is a Lottie value parser or an e0. */
    public static List a(JsonReader reader, LottieComposition composition, float scale, Object parser, boolean isSpatial)
            throws IOException {
        try {
            Class<?> valueParser = Class.forName("com.airbnb.lottie.parser.ValueParser");
            Object lottieParser = parser;
            if (parser instanceof e0) {
                e0 own = (e0) parser;
                lottieParser = Proxy.newProxyInstance(valueParser.getClassLoader(), new Class[]{valueParser},
                        (proxy, method, args) -> method.getDeclaringClass() == Object.class
                                ? method.invoke(own, args) : own.g((JsonReader) args[0], (Float) args[1]));
            }
            Method parse = Class.forName("com.airbnb.lottie.parser.KeyframesParser").getDeclaredMethod("parse",
                    JsonReader.class, LottieComposition.class, float.class, valueParser, boolean.class);
            parse.setAccessible(true);
            return (List) parse.invoke(null, reader, composition, scale, lottieParser, isSpatial);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
