package unnamed;

/** kotlin.Result under the name R8 gave it: a boxed outcome; a reads what a failed result holds. */
public final class mv3 {
    public static Throwable a(Object result) {
        return Results.exceptionOrNull(result);
    }

    /** The outcome a kotlin.Result holds: a value, or a failure (RuntimeSupport.failureOf). */
    public final Object value;

    public mv3(Object value) {
        this.value = value;
    }
}
