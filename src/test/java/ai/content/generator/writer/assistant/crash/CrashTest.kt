/*
 * Checks the crash path from the handler's installation to the restart of the app. Setting up the
 * non-exported provider makes CustomExceptionHandler the default handler. Feeding that handler an
 * exception must start CrashActivity in a new task with the error text, and it must not pass the
 * throwable on to the handler that was installed before it. CrashActivity is then built from that
 * same intent, and the test checks the text it shows, copy on long press, and the restart button.
 * The public test puts a recording default handler in place and restores the JVM's handler
 * afterwards, so the private body runs only inside that wrapper.
 */
package ai.content.generator.writer.assistant.crash

import ai.content.generator.writer.assistant.R
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Process
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import unnamed.CustomExceptionHandler

@RunWith(RobolectricTestRunner::class)
class CrashTest {
    /**
     * Robolectric builds a fresh application for each test, so the started-activity queue and the
     * clipboard begin empty.
     */
    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun uncaughtExceptionOpensCrashScreenThatRestartsTheApp() {
        // On a device the platform's handler is always installed before any provider; under
        // Robolectric there is none, and providers are not created with the application.
        val jvmHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Collects every throwable that reaches the handler installed below, so the test can tell
        // whether the crash handler forwarded the error.
        val platformCalls = mutableListOf<Throwable>()
        // Installed before the provider is set up, so this lambda is the default handler at the
        // moment the provider's onCreate runs.
        Thread.setDefaultUncaughtExceptionHandler { _, throwable -> platformCalls += throwable }
        try {
            crashScreenRestartsTheApp(platformCalls)
        } finally {
            // Restoring the handler in finally keeps later tests in the same JVM from inheriting a
            // handler that kills the process and starts activities.
            Thread.setDefaultUncaughtExceptionHandler(jvmHandler)
        }
    }

    private fun crashScreenRestartsTheApp(platformCalls: List<Throwable>) {
        // The provider is created from its manifest entry; its onCreate installs the handler.
        val providerInfo = application.packageManager.getProviderInfo(
            ComponentName(application, CustomExceptionHandlerContentProvider::class.java), 0
        )
        // The provider must not be exported, so no other app can reach it.
        assertFalse(providerInfo.exported)
        Robolectric.setupContentProvider(CustomExceptionHandlerContentProvider::class.java)
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The message names the handler that is actually installed, which makes a failure easier
        // to read.
        assertTrue("default handler is $handler", handler is CustomExceptionHandler)

        // The handler is called directly rather than by throwing, so the test thread itself does
        // not die.
        handler!!.uncaughtException(Thread.currentThread(), IllegalStateException("disk full while saving"))
        // An empty list shows that the crash handler handled the error itself and did not chain to
        // the earlier default handler.
        assertTrue(platformCalls.isEmpty())

        // nextStartedActivity removes the intent from the queue, so the later call at the restart
        // step returns the restart intent and not this one.
        val crashIntent = shadowOf(application).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, crashIntent.component?.className)
        // NEW_TASK is required because the activity is started from the application, not from an
        // activity.
        assertTrue(crashIntent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val errorText = crashIntent.getStringExtra(CrashActivity.ERROR_TEXT_KEY)!!
        // The text starts the way Throwable.toString renders it, with the class name, a colon, and
        // the message.
        assertTrue(errorText, errorText.startsWith("java.lang.IllegalStateException: disk full while saving"))
        // The exception was constructed in this class, so its stack trace must contain a frame
        // from this test.
        assertTrue(errorText, errorText.contains("at " + CrashTest::class.java.name))
        // ShadowProcess records the kill instead of ending the JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        val activity = Robolectric.buildActivity(CrashActivity::class.java, crashIntent).setup().get()
        val shownText = activity.findViewById<TextView>(R.id.error_text)
        assertEquals(errorText, shownText.text.toString())

        // A long press copies the error text.
        assertTrue(shownText.performLongClick())
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(errorText, clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.findViewById<TextView>(R.id.restart_button).performClick()
        val launchIntent = application.packageManager.getLaunchIntentForPackage(application.packageName)
        assertNotNull(launchIntent)
        val restartIntent = shadowOf(application).nextStartedActivity
        assertEquals("ai.content.generator.writer.assistant.global.LaunchActivity", restartIntent.component?.className)
        // Comparing with the launch intent ties the restart to the manifest's launcher entry, not
        // just to a hard-coded name.
        assertEquals(launchIntent!!.component, restartIntent.component)
        assertEquals(Intent.ACTION_MAIN, restartIntent.action)
        assertTrue(restartIntent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
