package ai.content.generator.writer.assistant.write

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.offMain
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The navigation screen as LaunchActivity starts it for a returning user, on [destination]. */
fun launchNavigation(destination: String = "CHAT_DESTINATION"): NavigationActivity {
    val app = RuntimeEnvironment.getApplication() as GenieApp
    offMain { app.dataStoreManager.dataStore.edit { it[app.dataStoreManager.introductionShownPref] = true } }
    val intent = Intent(app, NavigationActivity::class.java).putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", destination)
    val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    idle()
    return activity
}

/** Taps the write tab of the nav bar. */
fun openWriteTab(activity: NavigationActivity, timeoutMillis: Long = 20_000): WriteFragment {
    activity.findViewById<View>(R.id.cardTwo).performClick()
    return writeShown(activity, timeoutMillis)
}

/** Presses back and returns the write screen once it shows again. */
fun backToWrite(activity: NavigationActivity): WriteFragment {
    activity.onBackPressedDispatcher.onBackPressed()
    return writeShown(activity)
}

/** The write screen, once it is the screen shown. */
fun writeShown(activity: NavigationActivity, timeoutMillis: Long = 20_000): WriteFragment {
    waitUntil(timeoutMillis) { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is WriteFragment && it.view != null } }
    return navHost(activity).childFragmentManager.primaryNavigationFragment as WriteFragment
}

fun navHost(activity: NavigationActivity) =
    activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment

/** Runs the main looper until [condition] holds, as the app's callbacks arrive. */
fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        idle()
        Thread.sleep(5)
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A finger's tap on [view] near its left edge, as the touch system delivers it. */
fun tap(view: View) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    idle()
}
