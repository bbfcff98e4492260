package n2;

import android.graphics.PointF;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stands in for Lottie's JsonUtils, which the library keeps package-private: the point is read by
 * it.
 */
public final class o_2 {

    private o_2() {
    }

    /** Reads a point given as an array or an object at the reader, scaled. */
    public static PointF b(JsonReader reader, float scale) throws IOException {
        try {
            Method jsonToPoint = Class.forName("com.airbnb.lottie.parser.JsonUtils").getDeclaredMethod("jsonToPoint",
                    JsonReader.class, float.class);
            jsonToPoint.setAccessible(true);
            return (PointF) jsonToPoint.invoke(null, reader, scale);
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
