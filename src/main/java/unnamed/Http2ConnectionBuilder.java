/*
 * Mutable holder of settings for an OkHttp Http2Connection. Only taskRunner is required and
 * checked. The defaults make it a client that refuses streams opened by the peer and cancels
 * pushed streams; socket, name, source, sink and ping interval start unset for the caller to fill
 * in.
 */
package unnamed;

import java.net.Socket;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.PushObserver;
import okio.BufferedSink;
import okio.BufferedSource;

public final class Http2ConnectionBuilder {
    public final boolean client = true;

    public final TaskRunner taskRunner;

    public Http2Connection.Listener listener;

    public final PushObserver pushHandler;

    public Socket socket;

    public String connectionName;

    public BufferedSource source;

    public BufferedSink sink;

    /**
     * Defaults to 0 until set.
     */
    public int pingIntervalMillis;

    public Http2ConnectionBuilder(TaskRunner taskRunner) {
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.taskRunner = taskRunner;
        this.listener = Http2Connection.Listener.REFUSE_INCOMING_STREAMS;
        this.pushHandler = PushObserver.CANCEL;
    }
}
