package unnamed;

/** Reads an outcome that is either a value or a ResultFailure. */
public final class Results {
    private Results() {
    }

    /** What the action threw, or null when the outcome is a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
