package unnamed;

/** An event loop bound to one thread (kotlinx.coroutines EventLoopImplBase). */
public abstract class EventLoopBase {
    public abstract Thread getThread();
}
