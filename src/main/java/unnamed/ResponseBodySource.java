/*
 * Passes each read and the timeout straight to the codec's source, adding no byte limit or state
 * of its own; subclasses decide when to call completeBody.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Response body source reading from its codec's source; completeBody marks the body complete.
 */
public abstract class ResponseBodySource implements Source {
    public final HttpStreamCodec codec;
    public boolean closed;

    public ResponseBodySource(HttpStreamCodec codec) {
        this.codec = codec;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // Returns the codec source's count, or -1 at its end, as okio's Source contract has it.
        return codec.source.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return codec.source.timeout();
    }

    /**
     * The flag lives on the codec, which every reader of it shares.
     */
    public final void completeBody() {
        codec.bodyComplete = true;
    }
}
