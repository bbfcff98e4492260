package n2;

import java.io.IOException;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stands in for Lottie's ValueParser, which the library keeps package-private: reads one value
 * of a keyframe, scaled.
 */
public interface e0 {

    Object g(JsonReader reader, float scale) throws IOException;
}
