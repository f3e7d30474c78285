package unnamed;

/** kotlin.Result.exceptionOrNull under the name R8 gave it: a reads what a failed result holds. */
public final class mv3 {
    private mv3() {
    }

    public static Throwable a(Object result) {
        return Results.exceptionOrNull(result);
    }
}
