// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): the service base
// class the app extends, and the delivery the real library performs on a message or a new token.
// With no server, a message reaches the app through deliver() and a new token through
// deliverNewToken(); both run on the caller's thread.
package com.google.firebase.messaging

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    private fun attach(base: Context) = attachBaseContext(base)

    companion object {
        private const val TAG = "FirebaseMessaging"
        private const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        private const val META_CHANNEL = "com.google.firebase.messaging.default_notification_channel_id"
        private const val META_ICON = "com.google.firebase.messaging.default_notification_icon"
        private const val META_COLOR = "com.google.firebase.messaging.default_notification_color"
        private const val FALLBACK_CHANNEL = "fcm_fallback_notification_channel"

        private val requestCodes = AtomicInteger(SystemClock.elapsedRealtime().toInt())

        /**
         * Delivers a received message as the library does: a message with a notification part that
         * arrives while the app is not in the foreground is shown by the library itself (default
         * channel, icon and colour from the manifest's meta-data; a tap opens the launcher activity
         * with the data payload as extras); any other message goes to the app's service
         * (onMessageReceived).
         */
        @JvmStatic
        fun deliver(context: Context, message: RemoteMessage) {
            val app = context.applicationContext
            if (message.notification != null && !isAppForeground(app)) {
                display(app, message)
            } else {
                withService(app) { it.onMessageReceived(message) }
            }
        }

        /** Renews the registration token and hands it to the app's service (onNewToken). */
        @JvmStatic
        fun deliverNewToken(context: Context): String {
            val token = FirebaseMessaging.instance.renewToken()
            withService(context.applicationContext) { it.onNewToken(token) }
            return token
        }

        // The service declared for com.google.firebase.MESSAGING_EVENT, created for one event.
        private fun withService(context: Context, block: (FirebaseMessagingService) -> Unit) {
            val intent = Intent(ACTION_MESSAGING_EVENT).setPackage(context.packageName)
            val name = context.packageManager.queryIntentServices(intent, 0)
                .firstOrNull()?.serviceInfo?.name
            if (name == null) {
                Log.w(TAG, "No service handles $ACTION_MESSAGING_EVENT; event dropped")
                return
            }
            val service = Class.forName(name, true, context.classLoader)
                .getDeclaredConstructor().newInstance() as FirebaseMessagingService
            service.attach(context)
            service.onCreate()
            try {
                block(service)
            } finally {
                service.onDestroy()
            }
        }

        // As the library judges it: not foreground while the keyguard is locked, else by the
        // importance of this process.
        private fun isAppForeground(context: Context): Boolean {
            val keyguard = context.getSystemService(KeyguardManager::class.java)
            if (keyguard != null && keyguard.isKeyguardLocked) return false
            val pid = Process.myPid()
            val processes = context.getSystemService(ActivityManager::class.java)?.runningAppProcesses
                ?: return false
            return processes.any {
                it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }

        private fun display(context: Context, message: RemoteMessage) {
            val notification = message.notification ?: return
            val pm = context.packageManager
            val meta = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
                ?: Bundle.EMPTY
            val manager = context.getSystemService(NotificationManager::class.java)

            var channel = meta.getString(META_CHANNEL)
            if (channel == null || manager.getNotificationChannel(channel) == null) {
                if (channel != null) {
                    Log.w(TAG, "Notification channel $channel set in the manifest has not been created by the app; the default is used")
                }
                channel = FALLBACK_CHANNEL
                if (manager.getNotificationChannel(FALLBACK_CHANNEL) == null) {
                    manager.createNotificationChannel(
                        NotificationChannel(FALLBACK_CHANNEL, "Miscellaneous", NotificationManager.IMPORTANCE_DEFAULT)
                    )
                }
            }

            val icon = meta.getInt(META_ICON, 0).takeIf { it != 0 }
                ?: context.applicationInfo.icon.takeIf { it != 0 }
                ?: android.R.drawable.sym_def_app_icon

            val builder = NotificationCompat.Builder(context, channel)
                .setSmallIcon(icon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
            meta.getInt(META_COLOR, 0).takeIf { it != 0 }?.let {
                builder.setColor(ContextCompat.getColor(context, it))
            }

            val launch = pm.getLaunchIntentForPackage(context.packageName)
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                for ((key, value) in message.data) launch.putExtra(key, value)
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        requestCodes.incrementAndGet(),
                        launch,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            manager.notify("FCM-Notification:" + SystemClock.uptimeMillis(), 0, builder.build())
        }
    }
}
