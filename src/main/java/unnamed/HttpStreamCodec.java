package unnamed;

import okio.BufferedSource;

/**
 * HTTP/1 stream codec: the response source and whether the response body is complete.
 */
public class HttpStreamCodec {
    public final BufferedSource source;
    public boolean bodyComplete;

    public HttpStreamCodec(BufferedSource source) {
        this.source = source;
    }
}
