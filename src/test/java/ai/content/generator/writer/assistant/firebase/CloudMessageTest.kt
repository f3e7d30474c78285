/*
 * Builds a cloud message that carries a notification title and text plus a type and an extra,
 * delivers it through FirebaseMessagingService.deliver, and reads the tap intent of the single
 * resulting notification. Each message test runs twice. The first run happens while the process
 * counts as foregrounded, where the app's handler builds the notification. The second run happens
 * after putAppInBackground marks the process as cached, where the tap must start LaunchActivity
 * with the raw data. The store test also runs LaunchActivity to confirm both paths end on the same
 * intent. A final test checks that a block-state broadcast stores the notifications preference as
 * off.
 */
package ai.content.generator.writer.assistant.firebase

import ai.content.generator.writer.assistant.firebase.FirebaseCloudMessageService.Companion.CLOUD_ACTION_DEEPLINK
import ai.content.generator.writer.assistant.firebase.FirebaseCloudMessageService.Companion.CLOUD_ACTION_OPEN_GOOGLE_PLAY
import ai.content.generator.writer.assistant.firebase.FirebaseCloudMessageService.Companion.CLOUD_ACTION_OPEN_WEBSITE
import ai.content.generator.writer.assistant.firebase.FirebaseCloudMessageService.Companion.KEY_CLOUD_MESSAGE_EXTRA
import ai.content.generator.writer.assistant.firebase.FirebaseCloudMessageService.Companion.KEY_CLOUD_MESSAGE_TYPE
import ai.content.generator.writer.assistant.eventually
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.LaunchActivity
import ai.content.generator.writer.assistant.offMain
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Process
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A cloud message reaches the app as the messaging library delivers it: in the foreground through
 * FirebaseCloudMessageService.onMessageReceived, in the background as the library's own
 * notification whose tap starts LaunchActivity with the message's data.
 */
@RunWith(RobolectricTestRunner::class)
class CloudMessageTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The shadow of this manager lists the posted notifications and can turn notifications off for
     * the app.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)

    /**
     * The data keys are the service's own constants, so the tests send exactly what the app
     * parses.
     */
    private fun message(type: String, extra: String): RemoteMessage =
        RemoteMessage.Builder("app")
            .setNotification("New in the app", "Open it")
            .addData(KEY_CLOUD_MESSAGE_TYPE, type)
            .addData(KEY_CLOUD_MESSAGE_EXTRA, extra)
            .build()

    private fun deliverAndTakeNotification(message: RemoteMessage): Notification {
        // Cancelling first means single() sees only this delivery's notification. single() fails
        // if there are none or more than one.
        manager.cancelAll()
        FirebaseMessagingService.deliver(context, message)
        val notification = shadowOf(manager).allNotifications.single()
        // The same channel and title checks apply to both paths, so the library's notification and
        // the app's notification must match on them.
        assertEquals("cloud_channel_id", notification.channelId)
        assertEquals("New in the app", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Open it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        return notification
    }

    private fun tapIntent(notification: Notification): Intent =
        shadowOf(notification.contentIntent).savedIntent

    private fun putAppInBackground() {
        val process = ActivityManager.RunningAppProcessInfo(
            context.packageName, Process.myPid(), arrayOf(context.packageName)
        ).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(process))
    }

    private fun assertOpensLaunchActivityWith(intent: Intent, type: String, extra: String) {
        // The background path hands the type and extra on unchanged; LaunchActivity interprets
        // them later.
        assertEquals("ai.content.generator.writer.assistant.global.LaunchActivity", intent.component?.className)
        assertEquals(type, intent.getStringExtra(KEY_CLOUD_MESSAGE_TYPE))
        assertEquals(extra, intent.getStringExtra(KEY_CLOUD_MESSAGE_EXTRA))
    }

    @Test
    fun aDeepLinkMessageOpensItsDestination() {
        val message = message(CLOUD_ACTION_DEEPLINK, "WRITE_DESTINATION")

        val shownByTheApp = tapIntent(deliverAndTakeNotification(message))
        assertEquals(
            "ai.content.generator.writer.assistant.global.NavigationActivity",
            shownByTheApp.component?.className
        )
        // In the foreground the app opens NavigationActivity directly at the destination named in
        // the message.
        assertEquals("WRITE_DESTINATION", shownByTheApp.getStringExtra("INTENT_KEY_NAV_FIRST_DESTINATION"))

        // Every delivery after this call takes the background path.
        putAppInBackground()
        val shownByTheLibrary = tapIntent(deliverAndTakeNotification(message))
        assertOpensLaunchActivityWith(shownByTheLibrary, CLOUD_ACTION_DEEPLINK, "WRITE_DESTINATION")
    }

    @Test
    fun aWebsiteMessageOpensTheWebsite() {
        val url = "https://example.org/news"
        val message = message(CLOUD_ACTION_OPEN_WEBSITE, url)

        val shownByTheApp = tapIntent(deliverAndTakeNotification(message))
        assertEquals(Intent.ACTION_VIEW, shownByTheApp.action)
        // In the foreground the app opens the URL itself with ACTION_VIEW.
        assertEquals(Uri.parse(url), shownByTheApp.data)

        putAppInBackground()
        val shownByTheLibrary = tapIntent(deliverAndTakeNotification(message))
        assertOpensLaunchActivityWith(shownByTheLibrary, CLOUD_ACTION_OPEN_WEBSITE, url)
    }

    @Test
    fun aStoreMessageOpensTheSameStorePageFromBothPaths() {
        val page = "market://details?id=com.example.apps.second"
        val message = message(CLOUD_ACTION_OPEN_GOOGLE_PLAY, page)

        val shownByTheApp = tapIntent(deliverAndTakeNotification(message))
        assertEquals(Uri.parse(page), shownByTheApp.data)

        putAppInBackground()
        val shownByTheLibrary = tapIntent(deliverAndTakeNotification(message))
        assertOpensLaunchActivityWith(shownByTheLibrary, CLOUD_ACTION_OPEN_GOOGLE_PLAY, page)
        // Running LaunchActivity with the background tap intent shows what it does with that data.
        Robolectric.buildActivity(LaunchActivity::class.java, shownByTheLibrary).setup()
        val openedByTheLauncher = shadowOf(context).nextStartedActivity
        // filterEquals compares the action, data, type, component and categories but not the
        // extras, so both paths must open the same store page the same way.
        assertTrue("$openedByTheLauncher", shownByTheApp.filterEquals(openedByTheLauncher))
    }

    @Test
    fun notificationsBlockedInTheSystemAreStoredAsOff() {
        val store = (context as GenieApp).dataStoreManager
        // Notifications are turned off first, so the app sees a blocked state when it handles the
        // broadcast.
        shadowOf(manager).setNotificationsEnabled(false)
        // As the system tells the app of the change.
        context.sendBroadcast(Intent(NotificationManager.ACTION_APP_BLOCK_STATE_CHANGED).setPackage(context.packageName))
        // The preference is read off the main thread and retried until it holds. The value must be
        // false rather than absent, so it has to have been written.
        eventually { assertEquals(false, offMain { store.dataStore.data.first() }[store.pushNotificationsPref]) }
    }
}
