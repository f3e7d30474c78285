package unnamed;

import java.util.Collection;

/** Kotlin's collectionSizeOrDefault, for Java callers. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** The size of a collection, else [defaultSize] for an iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
