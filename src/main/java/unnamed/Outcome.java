package unnamed;

import kotlin.Result;

/** Result.exceptionOrNull for a Result value held as Object, as ClickDispatcher calls it. */
public final class Outcome {
    private Outcome() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
