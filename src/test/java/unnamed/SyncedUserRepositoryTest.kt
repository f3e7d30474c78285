/*
 * Checks the synced user record across a Google sign-in, a credit purchase, a credit charge and a
 * second sign-in. Remote Config supplies 25 starting credits. After each step the test reads the
 * stored record with storedUser and compares it with the repository's userState, waiting up to
 * five seconds for an equal value. The credit numbers chain: 25 + 100 = 125, then 125 − 30 = 95,
 * and the second sign-in must leave 95 and the single purchase untouched.
 */
package unnamed

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.models.GenieUser
import android.app.Application
import android.os.Looper
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncedUserRepositoryTest {

    @Test
    fun googleSignInCreatesTheUserAndCreditChangesAreStored() {
        val context = RuntimeEnvironment.getApplication()
        // The starting credits UserSyncCoroutine gives come from Remote Config.
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "25"))
        // The names and email asserted below are not set in this test, while 108245 must come back
        // as googleAccountId.
        val account = googleAccount("108245")

        // Sign-in as the account screen's result does: Firebase Auth, then the user synced to users/{uid}.
        val signedIn = offMain { SyncedUserRepository.signInWithGoogle(context, account) }.getOrThrow() as GenieUser
        val uid = Firebase.auth.currentUser!!.uid
        assertEquals(uid, signedIn.userId)
        var stored = storedUser(uid)
        assertEquals(25L, stored.credits)
        assertEquals("Ada", stored.firstName)
        assertEquals("Lovelace", stored.lastName)
        assertEquals("Ada Lovelace", stored.displayName)
        assertEquals("AL", stored.initials)
        assertEquals("ada@example.com", stored.email)
        assertEquals("108245", stored.googleAccountId)
        // Right after the first sign-in the last-seen time must equal the registration time.
        assertEquals(stored.registeredEpochMs, stored.lastSeenEpochMs)
        assertTrue(stored.registered!!.isNotEmpty())
        // The value listener keeps the signed-in user in step with the record.
        assertEquals(stored, offMain { withTimeoutOrNull(5_000) { SyncedUserRepository.userState.first { it == stored } } ?: SyncedUserRepository.userState.value })

        // A purchase of 100 credits (BillingManager), then a chat answer that costs 30 (ChatResponder).
        val purchase = GenieUser.CreditPurchase("GPA.3315-0000-1111-22222", "Mon, 10:00:00 - 2 Jun 2025", 100L, "credits_100", 1)
        // addCredits returns the updated user, so 25 + 100 = 125 is checked both in the result and
        // in the stored record.
        assertEquals(125L, offMain { SyncedUserRepository.addCredits(100L, purchase, false) }.getOrThrow().credits)
        stored = storedUser(uid)
        assertEquals(125L, stored.credits)
        assertEquals(100L, stored.totalCreditsPurchased)
        assertEquals(listOf(purchase), stored.purchaseHistory)

        // Charging 30 as CreditType.CHAT must raise both totalCreditsConsumed and creditsUsedChat,
        // while creditsUsedWrite stays 0.
        offMain { SyncedUserRepository.consumeCredits(30, CreditType.CHAT) }.getOrThrow()
        stored = storedUser(uid)
        assertEquals(95L, stored.credits)
        assertEquals(30L, stored.totalCreditsConsumed)
        assertEquals(30L, stored.creditsUsedChat)
        assertEquals(0L, stored.creditsUsedWrite)
        assertEquals(stored, offMain { withTimeoutOrNull(5_000) { SyncedUserRepository.userState.first { it == stored } } ?: SyncedUserRepository.userState.value })

        // Signing in again with the same token gives the same uid and keeps the stored credits.
        val again = offMain { SyncedUserRepository.signInWithGoogle(context, account) }.getOrThrow() as GenieUser
        assertEquals(uid, again.userId)
        // 95 here shows that the second sign-in reuses the existing record instead of resetting it
        // to the 25 starting credits.
        assertEquals(95L, storedUser(uid).credits)
        assertEquals(listOf(purchase), storedUser(uid).purchaseHistory)
    }

}
