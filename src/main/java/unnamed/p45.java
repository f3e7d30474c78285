package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** kotlin.collections.SetsKt.setOf(element) under the name R8 gave it. */
public final class p45 {
    private p45() {
    }

    public static <T> Set<T> k(T element) {
        return SetsKt.setOf(element);
    }
}
