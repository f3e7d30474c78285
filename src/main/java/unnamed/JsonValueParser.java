package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Parses one value from a Lottie JSON reader, scaling lengths by scale.
 */
public interface JsonValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
