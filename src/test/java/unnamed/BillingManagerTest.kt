/*
 * Runs BillingManager end to end for a signed-in user whose intro credits come from Remote Config.
 * A coroutine on the main dispatcher records every state from pendingPurchases, while pumpUntil
 * advances the Robolectric main looper until a wanted state and Idle have both appeared. The
 * purchase steps depend on each other and must run in order: connect, query the offers, cancel a
 * purchase flow, report a paid purchase, and then report the same purchase again. BillingClient's
 * test hooks inject purchases and count acknowledgements and consumptions for each token, so the
 * test can check that exactly one grant happens.
 */
package unnamed

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.storedUser
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.global.RemoteConfigManager
import ai.content.generator.writer.assistant.models.GenieUser
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import java.time.Duration
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ResultState.Canceled
import unnamed.ResultState.Idle
import unnamed.ResultState.SuccessState

/**
 * The Application override keeps the test's setup in the test itself; Firebase setup and sign-in
 * are done inside the test method.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    /**
     * The credit totals in this test depend on the intro value set below: 25 at the start, plus 2
     * × 500 for the purchase.
     */
    @Test
    fun onlyAPurchasePlayReportsAddsCreditsAndOnlyOnce() {
        val context = RuntimeEnvironment.getApplication()
        // Remote Config serves the app's defaults (remote_config_offers among them), as GenieApp sets them.
        Firebase.remoteConfig.setDefaultsAsync(RemoteConfigManager.getDefaultMap(context))
        // The test value for free_intro_credits makes sign-in grant 25 credits, and every later
        // total builds on that number.
        Firebase.remoteConfig.setValuesForTest(mapOf("free_intro_credits" to "25"))
        val uid = signIn(context)
        assertEquals(25L, storedUser(uid).credits)

        val billing = BillingManager(context)
        // Offers are only queried once the client reports CONNECTED, because the query needs a
        // live connection.
        pumpUntil { billing.connectionState.value == ConnectionState.CONNECTED }
        // Kept as a list of every emission, because pendingPurchases always settles back to Idle
        // and the transient states would be lost otherwise. It is synchronized because the
        // collector appends to it while the test reads it.
        val states = Collections.synchronizedList(mutableListOf<ResultState>())
        val collector = CoroutineScope(Dispatchers.Main)
        // This collector runs until collector.cancel() at the end, so states gathers the outcomes
        // of all three purchase steps.
        collector.launch { billing.pendingPurchases.collect { states += it } }

        // The offers from Remote Config, each with the product Play has for it.
        offMain { billing.queryProductDetails(false) }
        val offers = billing.productsWithDetails.value!!
        // The offers keep the order they have in the Remote Config defaults, each paired with its
        // Play product.
        assertEquals(listOf("free_intro_package", "credits_100", "credits_500", "credits_1200"), offers.map { it.packageToBuy!!.productId })
        val offer = offers.first { it.packageToBuy!!.productId == "credits_500" }
        assertEquals("500 credits", offer.details!!.name)
        assertEquals("$5.00", offer.details!!.oneTimePurchaseOfferDetails!!.formattedPrice)

        // A purchase flow: nothing is paid, so it ends cancelled and adds nothing.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // OK only means the flow started; its outcome arrives later through pendingPurchases.
        assertEquals(BillingResponseCode.OK, billing.launchPurchaseFlow(activity, offer.details!!).responseCode)
        // Waits for both Canceled and a return to Idle, so no handling of the cancelled flow is
        // still pending when credits are read.
        pumpUntil { Canceled in states && billing.pendingPurchases.value == Idle }
        assertEquals(25L, storedUser(uid).credits)
        assertEquals(null, storedUser(uid).purchaseHistory)

        // Play reports a paid purchase of 2 x credits_500: acknowledged, consumed, 1000 credits added.
        val purchase = BillingClient.reportPurchaseForTest("credits_500", 2)
        // Waits for Idle as well as SuccessState, so acknowledgement, consumption and the user
        // update have finished before they are checked.
        pumpUntil { states.any { it is SuccessState } && billing.pendingPurchases.value == Idle }
        val success = states.filterIsInstance<SuccessState>().single()
        assertEquals(purchase, success.purchase)
        assertEquals(PackageToBuy("credits_500", 500L), success.purchasedPackage)
        // There must be exactly one acknowledgement and one consumption for this token; the
        // re-report below must not add to either count.
        assertEquals(1, BillingClient.acknowledgementsForTest(purchase.purchaseToken))
        assertEquals(1, BillingClient.consumptionsForTest(purchase.purchaseToken))
        var stored = storedUser(uid)
        // 25 intro credits plus 1000 purchased gives 1025; totalCreditsPurchased counts only the
        // 1000 bought.
        assertEquals(1025L, stored.credits)
        assertEquals(1000L, stored.totalCreditsPurchased)
        val record = stored.purchaseHistory!!.single()
        assertEquals(purchase.orderId, record.orderId)
        // The stored order id is Play's own id, which starts with "GPA.".
        assertTrue(record.orderId!!.startsWith("GPA."))
        assertEquals(1000L, record.credits)
        assertEquals("credits_500", record.sku)
        // The record keeps the raw quantity, 2, next to the credits it produced, 1000.
        assertEquals(2, record.quantity)

        // The same purchase once more: Play no longer owns it (consumed), so nothing is added.
        BillingClient.reportPurchaseForTest(purchase)
        // The repeated report ends in ErrorState, and the checks below show that it leaves
        // credits, history and the Play counters unchanged.
        pumpUntil { states.any { it is ErrorState } && billing.pendingPurchases.value == Idle }
        assertEquals(1, BillingClient.acknowledgementsForTest(purchase.purchaseToken))
        assertEquals(1, BillingClient.consumptionsForTest(purchase.purchaseToken))
        stored = storedUser(uid)
        assertEquals(1025L, stored.credits)
        assertEquals(1000L, stored.totalCreditsPurchased)
        assertEquals(1, stored.purchaseHistory!!.size)
        // Still exactly one success in all the collected states, so the repeated report did not
        // grant anything.
        assertEquals(1, states.count { it is SuccessState })

        // The collector is cancelled before the connection is ended, so it does not outlive the
        // test.
        collector.cancel()
        billing.endConnection()
        assertEquals(ConnectionState.CLOSED, billing.connectionState.value)
    }

    /** Signs in as the account screen's result does (Firebase Auth, then users/{uid}); returns the uid. */
    private fun signIn(context: Context): String {
        val account = googleAccount("311207", "Grace", "Hopper")
        // The sign-in result must be a GenieUser; getOrThrow makes any sign-in failure fail the
        // test at this point.
        val signedIn = offMain { SyncedUserRepository.signInWithGoogle(context, account) }.getOrThrow() as GenieUser
        // The returned user id must match the Firebase Auth uid, because the stored user is read
        // by that uid.
        assertEquals(Firebase.auth.currentUser!!.uid, signedIn.userId)
        return signedIn.userId!!
    }

    /** Runs the main looper, letting its clock move on, until [done] holds. */
    private fun pumpUntil(done: () -> Boolean) {
        // The loop advances the main looper's clock in 20 ms steps and sleeps 2 ms of real time so
        // background threads can make progress, for at most 10 seconds of wall time.
        val mainLooper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            mainLooper.idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
        // One last idle runs whatever the final step posted; check then throws
        // IllegalStateException with "timed out" if done is still false.
        mainLooper.idle()
        check(done()) { "timed out" }
    }
}
