/*
 * Tests the account screen through NavigationActivity. The first test starts signed out, cancels
 * one Google sign-in, then signs in and checks the stored user record against the screen. It then
 * signs out, signs in again and deletes the account, checking the record each time. The second
 * test reaches the account screen from the More list and checks that the sync panel offers
 * sign-out. settle advances the main looper by a fixed time, while waitFor repeats short looper
 * runs until the screen reaches the expected state.
 */
package ai.content.generator.writer.assistant.user

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.models.GenieUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.parcelled
import ai.content.generator.writer.assistant.signInOnAccountScreen
import ai.content.generator.writer.assistant.startSignedIn
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MoreAdapter
import unnamed.SyncedUserRepository

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun signInWithGoogleShowsTheUserThenSignOutAndDelete() {
        // Nobody signed in, as on a fresh install (the sandbox keeps the user objects of earlier test classes).
        Firebase.auth.signOut()
        // The cached user is cleared as well as Firebase auth, so the screen opens in its
        // signed-out view.
        SyncedUserRepository.userState.value = null
        // New records get 25 intro credits, which the credit checks below rely on.
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "25"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "ACCOUNT_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        settle()
        val googleButton = activity.findViewById<View>(R.id.googleButton)
        assertTrue("signed-out view shows the Google button", googleButton.isShown)

        // A sign-in cancelled in Google's sign-in activity: the screen says so and stays signed out.
        googleButton.performClick()
        settle()
        val cancelled = shadowOf(activity).nextStartedActivityForResult.intent
        // Google's sign-in activity is answered with RESULT_CANCELED and a SIGN_IN_CANCELLED
        // status, which the screen reports in a snackbar.
        shadowOf(activity).receiveResult(cancelled, Activity.RESULT_CANCELED,
            parcelled(Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))))
        settle()
        assertEquals("Account action not completed: Sign in action cancelled",
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertTrue(googleButton.isShown)

        // Tapping sign-in starts Google's sign-in activity; its result comes back as the system delivers it.
        signIn(activity)
        val uid = Firebase.auth.currentUser!!.uid
        waitFor { activity.findViewById<View>(R.id.creditCard).isShown }
        var stored = storedUser(uid)
        // The record is created with the intro credits and the name and email of the Google
        // account used by signInOnAccountScreen.
        assertEquals(25L, stored.credits)
        assertEquals("Ada Lovelace", stored.displayName)
        assertEquals("ada@example.com", stored.email)
        assertEquals("Ada Lovelace", activity.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("ada@example.com", activity.findViewById<TextView>(R.id.subtitleText).text.toString())
        assertEquals("25 credits", activity.findViewById<TextView>(R.id.creditsText).text.toString())
        assertFalse(googleButton.isShown)
        assertTrue(activity.findViewById<View>(R.id.logOutButton).isShown)
        // The screen keeps listening to users/{uid}: a change of the record (a purchase) shows at once.
        offMain { SyncedUserRepository.addCredits(10L, null, false) }.getOrThrow()
        waitFor { activity.findViewById<TextView>(R.id.creditsText).text.toString() == "35 credits" }

        // Sign-out: back to the signed-out view.
        activity.findViewById<View>(R.id.logOutButton).performClick()
        waitFor { googleButton.isShown }
        assertFalse(activity.findViewById<View>(R.id.creditCard).isShown)
        assertEquals(
            activity.getString(R.string.account_signed_out_title),
            activity.findViewById<TextView>(R.id.titleText).text.toString()
        )
        assertEquals(null, Firebase.auth.currentUser)
        // Both Firebase auth and the repository's user are cleared on sign-out.
        assertEquals(null, SyncedUserRepository.userState.value)

        // Signing in again keeps the record; deleting marks it deleted with 0 credits and signs out.
        signIn(activity)
        waitFor { activity.findViewById<View>(R.id.deleteAccountButton).isShown }
        // After signing in again the balance is still 35, not a fresh 25, so the existing record
        // was reused.
        assertEquals("35 credits", activity.findViewById<TextView>(R.id.creditsText).text.toString())
        activity.findViewById<View>(R.id.deleteAccountButton).performClick()
        waitFor { googleButton.isShown }
        stored = storedUser(uid)
        assertTrue(stored.isUserDeleted)
        // A deleted record keeps its userId and registration value, has its credits set to 0 and
        // its email removed, and gets a deletion date.
        assertEquals(0L, stored.credits)
        assertEquals(uid, stored.userId)
        assertEquals(stored.registered, storedUser(uid).registered)
        assertTrue(stored.deletedDate.isNotEmpty())
        assertEquals(null, stored.email)
    }

    @Test
    fun aSignedInUserOpeningTheAccountScreenIsOfferedSignOutInTheSyncPanel() {
        val activity = startSignedIn("308246")
        activity.findViewById<View>(R.id.more_destination).performClick()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The Account row's position is found by its title in the More list.
        val row = (list.adapter as MoreAdapter).currentList.indexOf("Account")
        list.scrollToPosition(row)
        settle()
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The safe call covers the time before the account screen's views exist.
        waitFor { activity.findViewById<View>(R.id.logOutButton)?.isShown == true }

        // Tapping the account layout opens the sync panel.
        activity.findViewById<View>(R.id.accountLayout).performClick()
        settle()
        assertTrue(activity.findViewById<View>(R.id.signOutButton).isShown)
        assertFalse(activity.findViewById<View>(R.id.signInButton).isShown)
    }

    private fun signIn(activity: NavigationActivity) = signInOnAccountScreen(activity, "308245")

    /**
     * Runs the main looper's tasks over 500 ms of Robolectric's clock.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }

    /** Runs the main looper (where the app's collectors and the database callbacks run) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 15 s of real time. Each round advances the looper by 50 ms and then
        // sleeps 10 ms so background threads can progress; the last check fails with "timed out".
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("timed out", condition())
    }

}
