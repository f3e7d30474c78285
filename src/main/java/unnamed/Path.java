package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A location in the database tree (firebase-database's internal core.Path): its keys from the root.
 */
public final class Path {
    public final List<String> keys;

    public Path(String... keys) {
        this.keys = Collections.unmodifiableList(Arrays.asList(keys));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
