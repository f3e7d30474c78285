package unnamed;

/** A continuation that can be resumed once while active (kotlinx.coroutines CancellableContinuation). */
public interface hz {
    boolean isActive();

    void resumeWith(Object result);
}
