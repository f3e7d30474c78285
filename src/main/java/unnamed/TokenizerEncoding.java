/*
 * Maps each tokenizer encoding constant to its lowercase name string.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum TokenizerEncoding {
    R50K_BASE("r50k_base"),
    P50K_BASE("p50k_base"),
    P50K_EDIT("p50k_edit"),
    CL100K_BASE("cl100k_base");

    /**
     * Must differ between constants, because the static initializer collects them with
     * Collectors.toMap. A duplicate key makes toMap throw and fails class initialization.
     */
    public final String encodingName;

    static {
        // Create a map of encoding name to enum.
        Map reverseEncodingMap = Arrays.stream(values()).collect(Collectors.toMap((TokenizerEncoding encoding) -> encoding.encodingName, Function.identity()));
    }

    TokenizerEncoding(String str) {
        this.encodingName = str;
    }
}
