package unnamed;

import okio.ByteString;
import okio.Options;

/**
 * Builds okio Options (okio Options.Companion.of): the names a JSON reader selects by their
 * encoded bytes.
 */
public final class Companion {
    private Companion() {
    }

    public static Options of(ByteSequence... names) {
        ByteString[] bytes = new ByteString[names.length];
        for (int i = 0; i < names.length; i++) {
            bytes[i] = names[i].bytes;
        }
        return Options.of(bytes);
    }
}
