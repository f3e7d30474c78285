/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification, and passes
 * token refreshes on to PushTokenManager. onMessageReceived reads the title and body from the
 * notification payload, and an action type and extra string from the data payload. It builds an
 * optional tap PendingIntent for that action and renders a large icon, then builds the
 * notification and hands it to CloudNotifier. A missing title or body becomes an empty string, and
 * an unknown or absent type leaves the notification with no tap action.
 */
package ai.content.generator.writer.assistant.firebase

import ai.content.generator.writer.assistant.R
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import unnamed.CloudNotifier
import unnamed.Logs
import unnamed.NavigationHelper
import unnamed.PushTokenManager

class FirebaseCloudMessageService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val title = message.notification?.title ?: ""
        val text = message.notification?.body ?: ""
        val type = message.data[KEY_CLOUD_MESSAGE_TYPE]
        val extra = message.data[KEY_CLOUD_MESSAGE_EXTRA]
        val context = applicationContext
        var pendingIntent: PendingIntent? = null

        // The type chooses what a tap opens: the extra is a destination name for a deep link, or a
        // URL for the two view actions.
        pendingIntent = when (type) {
            CLOUD_ACTION_DEEPLINK -> PendingIntent.getActivity(
                context,
                (extra ?: "CHAT_DESTINATION").hashCode(),
                NavigationHelper.createNavigationIntent(
                    context,
                    extra ?: "CHAT_DESTINATION"
                ),
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            CLOUD_ACTION_OPEN_WEBSITE -> PendingIntent.getActivity(
                context,
                1,
                Intent(Intent.ACTION_VIEW, Uri.parse(extra)),
                PendingIntent.FLAG_IMMUTABLE
            )

            CLOUD_ACTION_OPEN_GOOGLE_PLAY -> PendingIntent.getActivity(
                context,
                1,
                Intent(Intent.ACTION_VIEW, Uri.parse(extra))
                    .setPackage("com.android.vending"),
                PendingIntent.FLAG_IMMUTABLE
            )

            else -> null
        }

        val iconRes = R.drawable.ic_status_bar

        // Large icon: the status bar drawable rendered at 128x128
        val bitmap = ContextCompat.getDrawable(
            context,
            iconRes
        )
            ?.takeIf { it !is BitmapDrawable || it.bitmap != null }
            ?.run {
                if (this is BitmapDrawable) {
                    // A bitmap that is already 128x128 is reused as it is; any other size, say
                    // 64x64, is scaled with filtering to 128x128.
                    return@run if (128 == this.bitmap.width && 128 == this.bitmap.height) {
                        this.bitmap
                    } else {
                        Bitmap.createScaledBitmap(this.bitmap, 128, 128, true)
                    }
                }

                val r = this.bounds
                val left = r.left
                val top = r.top
                val right = r.right
                val bottom = r.bottom

                val drawable = this
                // Any other drawable is stretched to 128x128 and drawn onto a fresh ARGB canvas.
                // Its earlier bounds are then restored, so the drawable is left as it was found.
                Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888).apply {
                    drawable.setBounds(0, 0, 128, 128)
                    drawable.draw(Canvas(this))
                    drawable.setBounds(left, top, right, bottom)
                }
            }

        val builder = Notification.Builder(context, "cloud_channel_id")
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setOngoing(false)
            .setSmallIcon(iconRes)
            .setColor(ContextCompat.getColor(context, R.color.green))
            .setColorized(false)
            .setShowWhen(true)
            .also {
                if (bitmap != null) it.setLargeIcon(bitmap)
            }.setContentTitle(title)
            .setContentText(text)
            .setStyle(
                Notification.BigTextStyle()
                    .bigText(text)
            ).setAutoCancel(true)
            .also {
                if (pendingIntent != null) it.setContentIntent(pendingIntent)
            }

        val notification = builder.build()

        // A failure while posting is logged, not thrown, so the base class call below still runs.
        runCatching {
            CloudNotifier(this).notify(notification)
        }.onFailure {
            Logs.logException(it)
        }

        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        // The new token itself is not passed on; PushTokenManager receives only the application
        // context.
        PushTokenManager.refresh(applicationContext)
        super.onNewToken(token)
    }

    companion object {
        /**
         * Keys of the data payload: the first holds one of the three action constants below, the
         * second holds that action's extra string.
         */
        const val KEY_CLOUD_MESSAGE_TYPE: String = "KEY_CLOUD_MESSAGE_TYPE"
        const val KEY_CLOUD_MESSAGE_EXTRA: String = "KEY_CLOUD_MESSAGE_EXTRA"

        const val CLOUD_ACTION_DEEPLINK: String = "CLOUD_ACTION_DEEPLINK"
        const val CLOUD_ACTION_OPEN_WEBSITE: String = "CLOUD_ACTION_OPEN_WEBSITE"
        const val CLOUD_ACTION_OPEN_GOOGLE_PLAY: String = "CLOUD_ACTION_OPEN_GOOGLE_PLAY"
    }
}
