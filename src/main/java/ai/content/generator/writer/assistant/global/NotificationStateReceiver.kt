/*
 * Keeps the stored push-notification preference equal to the system setting, saving it whenever
 * the app's notification block state changes.
 */
package ai.content.generator.writer.assistant.global

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class NotificationStateReceiver : BroadcastReceiver() {
override fun onReceive(context: Context, intent: Intent) {
if (intent.action == NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED) {
// The cast requires the process's Application to be GenieApp.
with((context.applicationContext as GenieApp).dataStoreManager) {
val enabled = context.notificationManagerCompat.areNotificationsEnabled()
saveBoolean(pushNotificationsPref, enabled)
}
}
}
}
