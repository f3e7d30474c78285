package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt functions under the names R8 gave them. */
public final class l90 {
    private l90() {
    }

    /** minus: the elements of first that are not in second. */
    public static <T> List<T> G1(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.minus((Iterable<T>) first, (Iterable<T>) second);
    }

    /** plus: the elements of first, then those of second. */
    public static <T> ArrayList<T> Y1(Iterable<? extends T> first, Iterable<? extends T> second) {
        return new ArrayList<>(CollectionsKt.plus((Iterable<T>) first, (Iterable<T>) second));
    }

    /** singleOrNull: the only element, or null for none or several. */
    public static <T> T e2(List<? extends T> list) {
        return CollectionsKt.singleOrNull(list);
    }

    /** firstOrNull: the first element, or null for an empty list. */
    public static <T> T N1(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** first: the first element; an empty list throws. */
    public static <T> T L1(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** single: the only element; none or several throw. */
    public static <T> T c2(Iterable<? extends T> elements) {
        return CollectionsKt.single(elements);
    }
}
