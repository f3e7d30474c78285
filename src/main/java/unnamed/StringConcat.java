package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's string concatenation (Intrinsics.stringPlus), for Java callers. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String text, Object other) {
        return Intrinsics.stringPlus(text, other);
    }
}
