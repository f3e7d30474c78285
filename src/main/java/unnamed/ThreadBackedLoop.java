/*
 * Event loop whose getThread returns the Thread given at construction.
 */
package unnamed;

public final class ThreadBackedLoop extends EventLoopBase {
    public final Thread thread;

    public ThreadBackedLoop(Thread thread) {
        this.thread = thread;
    }

    @Override // unnamed.EventLoopBase
    public final Thread getThread() {
        return this.thread;
    }
}
