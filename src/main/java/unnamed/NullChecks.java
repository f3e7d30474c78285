/*
 * Static guards that throw at once when a value Kotlin declares non-null is null, plus a throw for
 * a lateinit property read before it is set. The three parameter checks all funnel into
 * checkParameterNotNull, so each gives the same message ending in the parameter name. Both
 * lateinit throws share throwUninitialized.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/** The null checks Kotlin puts into code (kotlin.jvm.internal.Intrinsics), under the names Java callers use. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /** checkParameterNotNull under the name SwitchingProvider2 calls. */
    public static void checkParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    /**
     * Here the message names an expression instead of a parameter: an expression string "x" gives
     * "x must not be null".
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        throwUninitialized(propertyName);
    }
}
