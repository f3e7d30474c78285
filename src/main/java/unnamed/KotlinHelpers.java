package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime calls compiled Kotlin makes (listOf, null checks, index overflow), for Java callers. */
public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    /** listOf(vararg elements): the elements as a list. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** What forEachIndexed throws when the index passes Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
