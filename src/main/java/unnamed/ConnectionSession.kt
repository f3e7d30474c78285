package unnamed

import java.io.IOException
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings

/**
 * State of one HTTP/2 connection that applying the peer's settings touches.
 */
class ConnectionSession(
    val connectionName: String,
    val writer: Http2Writer,
    val taskQueue: TaskQueue,
) {
    var peerSettings = Settings()
    val streams = mutableMapOf<Int, StreamState>()

    /** Told the peer's settings after they were applied. */
    var settingsListener: ((Settings) -> Unit)? = null

    /** Fails the connection: its writer is closed. */
    fun failConnection(e: IOException?) {
        try {
            writer.close()
        } catch (ignored: IOException) {
        }
    }
}
