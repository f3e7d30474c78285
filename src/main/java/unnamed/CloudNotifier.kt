package unnamed

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Posts the cloud-message notifications. Each one gets its own id, so a new message never replaces
 * one still shown (also not one left in the tray by an earlier process, as the ids start from the
 * clock).
 */
class CloudNotifier(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun notify(notification: Notification) {
        manager.notify(nextId.incrementAndGet(), notification)
    }

    private companion object {
        val nextId = AtomicInteger((System.currentTimeMillis() / 1000 % 1_000_000).toInt())
    }
}
