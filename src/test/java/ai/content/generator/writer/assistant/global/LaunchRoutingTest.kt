/*
 * Starts LaunchActivity and reads the destination it passes to NavigationActivity through the
 * INTENT_KEY_NAV_FIRST_DESTINATION extra of the next activity the app started. A fresh install
 * must go to onboarding. A user whose onboarding and new-version flags are stored, and who has a
 * Google account saved on the device, must land on chat. launch runs the main looper until the
 * activity finishes or 10 seconds pass.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.firstStored
import ai.content.generator.writer.assistant.offMain
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aFreshInstallIsRoutedToOnboarding() {
        assertEquals("ONBOARDING_DESTINATION", launch())
    }

    @Test
    fun aSignedInUserWhoSawTheFirstScreensLandsOnChat() {
        val store = app.dataStoreManager
        store.saveBoolean(store.onboardingPref, true)
        store.saveBoolean(store.shownNewVersionPref, true)
        // saveBoolean does not wait for the write to finish, so this blocks until both flags read
        // back as true before LaunchActivity checks them.
        offMain { store.onboardingShown.firstStored { it }; store.newVersionShown.firstStored { it } }
        // The Google account the system keeps for the app after an earlier sign-in (stored as in
        // startSignedIn).
        val account = googleAccount("208245")
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail().requestIdToken(AppConfig.googleServerClientId).build()
        zbn.zba(app).zbc(options, account)

        assertEquals("CHAT_DESTINATION", launch())
    }

    /** Starts the launcher activity and returns the destination it hands on to the navigation screen. */
    private fun launch(): String? {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        // LaunchActivity finishes once it has routed, so isFinishing marks the end of routing. The
        // loop also stops after 10 seconds of wall-clock time.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Returns null if nothing was started or the intent has no destination extra.
        return shadowOf(app).nextStartedActivity?.getStringExtra("INTENT_KEY_NAV_FIRST_DESTINATION")
    }

}
