package unnamed;

/** How a property is reached on the JVM, as a signature string (kotlin-reflect JvmPropertySignature). */
public abstract class RuntimeSupport {
    public abstract String getSignature();

    /** A failed result of [error], as the settings' click handler keeps one (Results reads it). */
    public static Object failureOf(Throwable error) {
        return new ResultFailure(error);
    }
}
