package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/** Null checks and small collection helpers under the name R8 merged them into (kotlin.jvm.internal.Intrinsics and the stdlib). */
public final class y84 {
    private y84() {
    }

    /** Intrinsics.areEqual: equal, or both null. */
    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException: the lateinit property was read unset. */
    public static void g1(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.checkNotNull. */
    public static void l(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** listOf(vararg): a list view of the array. */
    public static <T> List<T> F0(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void o(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** build: the list a list builder ([qh2]) has collected. */
    public static j2 g(qh2 builder) {
        return new j2(builder);
    }

    /** listOf(element). */
    public static <T> List<T> E0(T element) {
        return CollectionsKt.listOf(element);
    }
}
