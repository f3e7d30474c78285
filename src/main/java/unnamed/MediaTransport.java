/*
 * Declares media operations over OkHttp requests and responses: setting a source, opening request
 * sinks and response streams, reading duration, looping, and the prepare, cancel and release
 * lifecycle calls.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface MediaTransport {
    void setDataSource(Request d);

    Source getStream(Response track);

    void prepare();

    void cancel();

    void release();

    long getDuration(Response track);

    Sink open(Request dataSource, long duration);

    Response.Builder setLooping(boolean z);

    RealConnection getTrackInfo();
}
