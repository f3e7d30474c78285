package unnamed;

/** The failed outcome of an action, holding what it threw (kotlin.Result's failure, as Java code keeps it). */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
