package unnamed;

import java.net.Socket;

/**
 * Settings for one connection, where client is always true. socket, connectionName, source and
 * sink start null, and pingIntervalMillis starts at 0.
 */
public final class Http2ConnectionBuilder {
    public final boolean client = true;

    public final TaskRunner taskRunner;

    public ConnectionListener listener;

    public final PushHandler pushHandler;

    public Socket socket;

    public String connectionName;

    public DataSource source;

    public DataSink sink;

    public int pingIntervalMillis;

    public Http2ConnectionBuilder(TaskRunner taskRunner) {
        KotlinUtils.requireParameter(taskRunner, "taskRunner");
        this.taskRunner = taskRunner;
        this.listener = ConnectionListener.DEFAULT;
        this.pushHandler = PushHandlers.DEFAULT;
    }
}
