/*
 * Drives the credits screen inside NavigationActivity under Robolectric. Offers and banners come
 * from Remote Config values that the test sets, and purchases come from the billing test hooks.
 * The main test checks four things in order: the listed offers, a cancelled Play flow that adds
 * nothing, a reported purchase that credits quantity times credits exactly once, and a free intro
 * package that can be taken only once. The other two tests cover the legal links and close button,
 * and the signed-out state. The helpers share one approach: waitFor and settle both run the main
 * looper so that the app's flows and database callbacks deliver, and offerTexts reads only the
 * rows that are bound and visible.
 */
package ai.content.generator.writer.assistant.credits

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.startSignedIn
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.write.WriteFragment
import ai.content.generator.writer.assistant.write.navHost
import ai.content.generator.writer.assistant.write.openWriteTab
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivity
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CreditsPurchaseConfirmationFragment
import unnamed.SyncedUserRepository

@RunWith(RobolectricTestRunner::class)
class CreditsTest {
    /**
     * A getter, so the application is read again on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aSignedInUserBuysCreditsFromTheWriteScreenAndOnlyPaidOrFreeCreditsAreAdded() {
        // Offers: the free intro package and two Play packages; a new user starts with 500 credits.
        Firebase.remoteConfig.setValuesForTest(
            mapOf(
                "remote_config_offers" to """[{"productId":"free_intro_package","credits":50},""" +
                    """{"productId":"credits_100","credits":100},{"productId":"credits_500","credits":500}]""",
                "json_credit_banner_infos" to """[{"position":0,"text":"Best value","color":"#FF0000","show":true}]"""
            )
        )
        val activity = startSignedIn("640211")
        val uid = Firebase.auth.currentUser!!.uid
        // var because the credits screen is opened again after the confirmation flow, which gives
        // a new fragment with new views (reassigned further down).
        var credits = openCreditsFromWrite(activity, R.id.creditsValue)
        var offers = activity.findViewById<RecyclerView>(R.id.rvOffers)
        var balance = activity.findViewById<TextView>(R.id.balanceText)

        // Balance and offers: the free package, then Play's with their prices; the largest has the banner.
        waitFor { offerTitles(offers) == listOf("50 credits", "100 credits", "500 credits") }
        assertEquals("500", balance.text.toString())
        assertFalse(activity.findViewById<View>(R.id.loginButton).isShown)
        assertEquals(listOf("Free", "$1.00", "$5.00"), offerTexts(offers, R.id.offerPrice))
        // A hidden banner reads as an empty string, so only the third row (500 credits) carries
        // the banner.
        assertEquals(listOf("", "", "Best value"), offerTexts(offers, R.id.offerBanner))

        // Tapping a Play offer opens Play's purchase screen, which closes unpaid: the screen says the
        // purchase was cancelled, and no credits are added.
        offer(offers, 1).performClick()
        // peek leaves the intent in the queue, so nextStartedActivity can take it on the next
        // line.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val buy = shadowOf(activity).nextStartedActivity
        assertEquals(ProxyBillingActivity::class.java.name, buy.component?.className)
        assertNotNull(buy.getParcelableExtra("BUY_INTENT"))
        // The proxy activity is run with no payment result, so the purchase flow ends unpaid.
        Robolectric.buildActivity(ProxyBillingActivity::class.java, buy).setup()
        waitFor { message(credits) == "Purchase cancelled. No credits were added." }
        // Waiting 1.5 seconds gives a late or wrong credit write time to land before the stored
        // balance is checked.
        settle(1500)
        assertEquals(500L, storedUser(uid).credits)
        waitFor { offerTitles(offers).size == 3 }
        assertEquals("500", balance.text.toString())

        // A purchase Play reports (2 x 500 credits) is credited once, and the sheet shows the new balance.
        val purchase = BillingClient.reportPurchaseForTest("credits_500", 2)
        waitFor { storedUser(uid).credits == 1500L }
        waitFor { confirmation(credits) != null }
        val sheet = confirmation(credits)!!.requireView()
        assertEquals("New credit balance: 1500", sheet.findViewById<TextView>(R.id.credits_new_balance_text).text.toString())
        assertEquals("1000 credits purchased", sheet.findViewById<TextView>(R.id.message).text.toString())
        // Exactly one acknowledgement and one consumption for this token shows the purchase was
        // processed once.
        assertEquals(1, BillingClient.acknowledgementsForTest(purchase.purchaseToken))
        assertEquals(1, BillingClient.consumptionsForTest(purchase.purchaseToken))
        waitFor { balance.text.toString() == "1500" }
        // Continue leaves the credits screen for the write screen it came from; back does not bring
        // the sheet back.
        sheet.findViewById<View>(R.id.dialog_primary_button).performClick()
        waitFor { navHost(activity).navController.currentDestination?.id == R.id.write_destination }
        val nav = navHost(activity).navController
        // The navigation graph's own entry is filtered out. What remains shows that the credits
        // screen and its sheet left the back stack, leaving chat followed by write.
        assertEquals(listOf(R.id.chat_destination, R.id.write_destination), nav.currentBackStack.value.map { it.destination.id }.filter { it != nav.graph.id })
        settle(1500)
        // Opening the screen again creates a new CreditsFragment, so the views held above are
        // stale and are looked up again.
        credits = openCreditsFromWrite(activity, R.id.creditsValue)
        assertNull(confirmation(credits))
        offers = activity.findViewById(R.id.rvOffers)
        balance = activity.findViewById(R.id.balanceText)
        // Play reporting the same purchase again adds nothing.
        BillingClient.reportPurchaseForTest(purchase)
        settle(1500)
        assertEquals(1500L, storedUser(uid).credits)

        // The free intro package: its credits once, then it is no longer offered.
        waitFor { offerTitles(offers).size == 3 }
        // Row 0 is the free package of 50 credits, so 1500 becomes 1550.
        offer(offers, 0).performClick()
        waitFor { balance.text.toString() == "1550" }
        waitFor { offerTitles(offers) == listOf("100 credits", "500 credits") }
        val stored = storedUser(uid)
        assertEquals(1550L, stored.credits)
        assertTrue(stored.consumedFreeCredits)
        // Only paid credits count as purchased: 2 x 500 = 1000. The free 50 and the cancelled
        // 100-credit flow add nothing here or to the history.
        assertEquals(1000L, stored.totalCreditsPurchased)
        assertEquals(listOf("credits_500"), stored.purchaseHistory!!.map { it.sku })
    }

    @Test
    fun theLegalLinksOpenTheMoreTabsPagesAndCloseGoesBack() {
        val activity = startSignedIn("640212")
        // This time the screen is opened through the info button instead of the balance value.
        openCreditsFromWrite(activity, R.id.creditsInfoButton)

        activity.findViewById<View>(R.id.btnTerms).performClick()
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://www.vendor.example/app-user-policy", terms.dataString)
        activity.findViewById<View>(R.id.btnPrivacy).performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://www.vendor.example/app-privacy", privacy.dataString)

        activity.findViewById<View>(R.id.imgClose).performClick()
        // Close must return to a WriteFragment whose view exists, not just to the write
        // destination.
        waitFor { navHost(activity).childFragmentManager.primaryNavigationFragment.let { it is WriteFragment && it.view != null } }
    }

    @Test
    fun withoutAUserTheScreenAsksToSignIn() {
        Firebase.auth.signOut()
        // Clearing both the authentication state and the repository's user state leaves the screen
        // with no user at all.
        SyncedUserRepository.userState.value = null
        val activity = openCredits()
        // A fixed settle suffices here because nothing has to be loaded without a user.
        settle(1000)
        val login = activity.findViewById<View>(R.id.loginButton)
        assertTrue(login.isShown)
        assertFalse(activity.findViewById<View>(R.id.balanceText).isShown)
        // No offers are listed for a user who is not signed in.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvOffers).adapter!!.itemCount)

        // Sign in leads to the account screen.
        login.performClick()
        settle(500)
        // The safe call is needed because the account screen's button does not exist until that
        // screen has been created.
        waitFor { activity.findViewById<View>(R.id.googleButton)?.isShown == true }
    }

    /** The credits screen, opened by a tap on the write screen's credits ([control]). */
    private fun openCreditsFromWrite(activity: NavigationActivity, control: Int): CreditsFragment {
        val write = openWriteTab(activity)
        val button = write.requireView().findViewById<View>(control)
        // The control may stay hidden until the write screen has its data, so the test waits
        // before tapping it.
        waitFor { button.isShown }
        button.performClick()
        waitFor { (navHost(activity).childFragmentManager.primaryNavigationFragment as? CreditsFragment)?.view != null }
        // The wait above guarantees that this cast finds a CreditsFragment.
        return navHost(activity).childFragmentManager.primaryNavigationFragment as CreditsFragment
    }

    /** The credits screen, as a notification or the launch screen opens it. */
    private fun openCredits(): NavigationActivity {
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("INTENT_KEY_NAV_FIRST_DESTINATION", "CREDITS_DESTINATION")
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        settle(500)
        return activity
    }

    /**
     * Returns null when the sheet is not shown, which is how the test proves it does not come
     * back.
     */
    private fun confirmation(credits: CreditsFragment): CreditsPurchaseConfirmationFragment? =
        credits.childFragmentManager.findFragmentByTag("CreditsPurchaseConfirmationFragment") as CreditsPurchaseConfirmationFragment?

    /** The text of the screen's message (snackbar), if one shows. */
    private fun message(credits: CreditsFragment): String? =
        credits.getLastMessage()?.snackbar?.takeIf { it.isShown }?.view
            ?.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Throws if the row is not laid out, so callers wait until the row titles are present first.
     */
    private fun offer(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun offerTexts(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map {
            // Rows without a bound holder, and views that are not VISIBLE, both read as an empty
            // string, so the list always has one entry per adapter item.
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(id)
                ?.takeIf { view -> view.visibility == View.VISIBLE }?.text?.toString() ?: ""
        }

    private fun offerTitles(list: RecyclerView) = offerTexts(list, R.id.offerTitle)

    private fun settle(ms: Long) {
        // Moves the main looper's clock forward by ms and runs every task that falls due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    }

    /** Runs the main looper (the app's collectors and the database callbacks) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is wall-clock time. Each pass advances the looper by 50 ms and sleeps 10 ms
        // of real time, so background threads such as the database can make progress.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // The condition is checked again after the loop, so running out of time fails with "timed
        // out".
        assertTrue("timed out", condition())
    }
}
