/*
 * Response body source that passes reads through to the stream codec and calls completeBody when
 * the stream first reports end of input, or on close if that end was never reached.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;

public final class EofAwareSource extends ResponseBodySource {
    public boolean exhausted;

    public EofAwareSource(HttpStreamCodec codec) {
        super(codec);
        Intrinsics.checkNotNullParameter(codec, "this$0");
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // A negative byteCount is checked before the closed flag, so it throws
        // IllegalArgumentException even on a closed source.
        if ((byteCount >= 0 ? 1 : 0) == 0) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("byteCount < 0: ", byteCount).toString());
        } else if (!this.closed) {
            // Once end of input has been seen, later reads return -1 without touching the stream
            // again.
            if (!this.exhausted) {
                long bytesRead = super.read(sink, byteCount);
                if (bytesRead == -1) {
                    this.exhausted = true;
                    completeBody();
                    return -1;
                }
                return bytesRead;
            }
            return -1;
        } else {
            throw new IllegalStateException("closed".toString());
        }
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        // Closing before the end still completes the body; if the end was reached, read has
        // already completed it.
        if (!this.exhausted) {
            completeBody();
        }
        this.closed = true;
    }
}
