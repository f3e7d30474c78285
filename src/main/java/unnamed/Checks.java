/*
 * Static wrappers that forward argument checks to Play services' Preconditions, which return the
 * checked value so a call can be used inline.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** Play services' argument checks (com.google.android.gms.common.internal.Preconditions). */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static String checkNotEmpty(String text) {
        return Preconditions.checkNotEmpty(text);
    }

    /** Fails with [message] unless [condition] holds. */
    public static void checkArgument(String message, boolean condition) {
        // The message comes first here but second in the delegated call, so callers pass it before
        // the condition.
        Preconditions.checkArgument(condition, message);
    }
}
