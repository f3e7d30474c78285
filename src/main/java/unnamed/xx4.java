package unnamed;

/** kotlin.ResultKt.createFailure under the name R8 gave it: s wraps a throwable as a failed result. */
public final class xx4 {
    private xx4() {
    }

    public static Object s(Throwable error) {
        return RuntimeSupport.failureOf(error);
    }
}
