/*
 * Applies new HTTP/2 peer settings to a session as a one-shot task. Holding the writer lock and
 * then the session lock, it merges the old and new settings and records the change in initial
 * window size. It then stores the result and schedules an onSettings task. Still under the writer
 * lock, it writes the acknowledgement. After both locks are released, it shifts every open
 * stream's send window by the change.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Settings

class SettingsUpdateTask(
    name: String,
    val connection: Connection,
    val settings: Settings
) : Task(name, true) {

    val clearPrevious = false

    override fun runOnce(): Long {
        val settingsHolder = Ref.ObjectRef<Settings>()
        val session = connection.session
        val delta: Long
        val flowControlStreams: Array<StreamState>?
        synchronized(session.writer) {
            synchronized(session) {
                val oldSettings = session.peerSettings
                var settings = this.settings
                if (!clearPrevious) {
                    val merged = Settings()
                    merged.merge(oldSettings)
                    merged.merge(settings)
                    settings = merged
                }
                settingsHolder.element = settings
                // Example: an old initialWindowSize of 65535 and a new one of 131070 give a delta
                // of 65535, which is added to each stream's sendWindow below.
                delta = settings.initialWindowSize.toLong() - oldSettings.initialWindowSize
                flowControlStreams = if (delta != 0L && !session.streams.isEmpty()) {
                    session.streams.values.toTypedArray()
                } else {
                    null
                }

                session.peerSettings = settingsHolder.element as Settings
                session.taskQueue.schedule(
                    JsSettingsTask(
                        session.connectionName + " onSettings",
                        session,
                        settingsHolder,
                        0
                    ), 0L)
            }
            try {
                session.writer.applyAndAckSettings(settingsHolder.element as Settings)
            } catch (e: IOException) {
                session.failConnection(e)
            }
        }
        if (flowControlStreams != null) {
            for (stream in flowControlStreams) {
                synchronized(stream) {
                    stream.sendWindow += delta
                    // Only a grown window wakes threads waiting on the stream for room to send.
                    if (delta > 0L) (stream as Object).notifyAll()
                }
            }
        }
        // Returning -1 tells the task queue not to run this task again.
        return -1L
    }
}
