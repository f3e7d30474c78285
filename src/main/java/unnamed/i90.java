package unnamed;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name R8 gave it. */
public final class i90 {
    private i90() {
    }

    /** The size of a collection; default for any other iterable. */
    public static int v1(Iterable<?> elements, int defaultSize) {
        return elements instanceof java.util.Collection ? ((java.util.Collection<?>) elements).size() : defaultSize;
    }
}
