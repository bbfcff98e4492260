package typeutil;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

/**
 * Operations on generic types for the type tokens; Gson does the work.
 */
public final class TypeUtils {

    /** An equal type whose parts are serializable and comparable with equals. */
    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /** The class of the type, List for List&lt;String&gt;. */
    public static Class<?> getRawType(Type type) {
        return $Gson$Types.getRawType(type);
    }

    public static boolean typesEqual(Type first, Type second) {
        return $Gson$Types.equals(first, second);
    }

    public static String typeToString(Type type) {
        return $Gson$Types.typeToString(type);
    }
}
