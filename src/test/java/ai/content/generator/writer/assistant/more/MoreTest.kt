/*
 * Drives the navigation screen under Robolectric to check the More tab's rows and where each one
 * leads, the other-apps list, and the update dialog driven by the remote config value
 * genie_version_info. Each test builds the activity through launch, which swaps the chat fragment
 * for StandIn so the chat tab opens without its real screen. After every click, idle advances the
 * main looper, because navigation and list binding run as posted tasks. Started intents are read
 * one at a time from the application shadow through nextStarted, so each external-link tap is
 * paired with exactly one read, in the same order.
 */
package ai.content.generator.writer.assistant.more

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.settle
import ai.content.generator.writer.assistant.startSignedIn
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.remoteconfig.remoteConfig
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AppfinityAdapter
import unnamed.MoreAdapter
import unnamed.SyncedUserRepository

/**
 * The More tab, opened from the bottom navigation: its rows and what each opens (the contact row is
 * in CustomerServiceTest), the other-apps screen, and the update prompt of the navigation screen.
 */
@RunWith(RobolectricTestRunner::class)
class MoreTest {
    /**
     * A getter, so each access returns the application Robolectric created for the running test
     * rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp
    /**
     * Expected both as the review intent's data and inside the share message, so one constant
     * keeps the two assertions in step.
     */
    private val storePage = "https://play.google.com/store/apps/details?id=ai.content.generator.writer.assistant"

    /** The chat tab (another job) and the settings screen (the settings job) as the destinations here. */
    class StandIn : Fragment()

    @Test
    fun theMoreTabListsItsItemsAndEachOpensWhatItNames() {
        /**
         * Signing out and clearing the cached user state gives the screen no user, whatever
         * earlier tests in the same sandbox left behind.
         */
        Firebase.auth.signOut()
        SyncedUserRepository.userState.value = null
        val activity = launch()
        val nav = navController(activity)
        /**
         * The settings destination, backed by StandIn, is added only when the graph has neither a
         * node nor an action with that id, so the Settings row always has somewhere to land.
         */
        if (nav.graph.findNode(R.id.settingsFragment) == null && nav.graph.getAction(R.id.settingsFragment) == null) {
            nav.graph.addDestination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination().apply {
                id = R.id.settingsFragment
                setClassName(StandIn::class.java.name)
            })
        }
        /**
         * The expected settings destination is the action's target if the graph defines such an
         * action, otherwise the settings node itself.
         */
        val settings = nav.graph.getAction(R.id.settingsFragment)?.destinationId ?: R.id.settingsFragment

        /**
         * Idling after the bottom-navigation tap lets the navigation transaction run before the
         * destination is checked.
         */
        activity.findViewById<View>(R.id.more_destination).performClick()
        idle()
        assertEquals(R.id.more_destination, nav.currentDestination?.id)
        val titles = listOf(
            "Settings", "Privacy policy", "Terms of use", "Share the app", "Leave a review", "Account",
            "Introduction", "Contact us", "Our other apps"
        )
        /**
         * The adapter's titles are compared as a whole list, so row order matters as well as
         * membership.
         */
        assertEquals(titles, shownRows(activity))

        // The version shows on a long press of the logo.
        val debugInfo = activity.findViewById<TextView>(R.id.debugInfo)
        /**
         * The debug info view starts hidden, and only a long press on the logo reveals it, showing
         * the build number followed by the version name in parentheses.
         */
        assertFalse(debugInfo.isShown)
        activity.findViewById<View>(R.id.logo).performLongClick()
        assertTrue(debugInfo.isShown)
        assertEquals("4700 (4.7.0)", debugInfo.text.toString())

        // Screens of the app.
        tapRow(activity, "Settings")
        assertEquals(settings, nav.currentDestination?.id)
        back(activity)
        /**
         * The More screen's button leads to the same destination as the Settings row.
         */
        activity.findViewById<View>(R.id.button).performClick()
        idle()
        assertEquals(settings, nav.currentDestination?.id)
        back(activity)
        tapRow(activity, "Account")
        assertEquals(R.id.account_destination, nav.currentDestination?.id)
        back(activity)
        tapRow(activity, "Introduction")
        assertEquals(R.id.introduction_destination, nav.currentDestination?.id)
        back(activity)
        /**
         * After each back, More is on top again, so the next tapRow can find its list.
         */
        assertEquals(R.id.more_destination, nav.currentDestination?.id)

        // Pages and apps outside: the policy, the terms, the store page, sharing.
        tapRow(activity, "Privacy policy")
        /**
         * Each external row starts one activity, and nextStarted pops it from the queue, so a tap
         * without a matching read would make the next assertion see the wrong intent.
         */
        assertEquals("https://www.vendor.example/app-privacy", nextStarted().dataString)
        tapRow(activity, "Terms of use")
        assertEquals("https://www.vendor.example/app-user-policy", nextStarted().dataString)
        tapRow(activity, "Leave a review")
        assertEquals(storePage, nextStarted().dataString)
        tapRow(activity, "Share the app")
        /**
         * Sharing goes through a chooser that wraps the send intent in EXTRA_INTENT; it is
         * unwrapped to check that its text is share_app_message formatted with the store page.
         */
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(app.getString(R.string.share_app_message, storePage), share.getStringExtra(Intent.EXTRA_TEXT))

        // The other apps: one labelled list of the four promoted apps; a card opens the app's store page.
        tapRow(activity, "Our other apps")
        assertEquals(R.id.appfinity_promo, nav.currentDestination?.id)
        /**
         * While apps exist, the no-apps message stays hidden, and appsContainer holds a label
         * followed by the RecyclerView of apps.
         */
        assertFalse(activity.findViewById<View>(R.id.noAppsFound).isShown)
        val container = activity.findViewById<LinearLayout>(R.id.appsContainer)
        assertEquals("Apps", (container.getChildAt(0) as TextView).text.toString())
        val apps = container.getChildAt(1) as RecyclerView
        assertEquals(listOf("Recap", "Hush", "Gently", "Gurus"), (apps.adapter as AppfinityAdapter).currentList.map { it.appName })
        /**
         * Scrolling and idling binds the second card, because findViewHolderForAdapterPosition
         * returns null for positions that are not laid out.
         */
        apps.scrollToPosition(1)
        idle()
        val hush = apps.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Hush", hush.findViewById<TextView>(R.id.appName).text.toString())
        hush.performClick()
        /**
         * A card's tap opens the store page of that card's own app, here the second entry.
         */
        assertEquals("https://play.google.com/store/apps/details?id=com.example.apps.second", nextStarted().dataString)
    }

    @Test
    fun aHigherMinimumVersionForcesTheUpdateALowerOneAsksNothing() {
        val account = googleAccount("730011")
        // Sign-in runs through the repository off the main thread, and getOrThrow fails the test
        // at once if it failed.
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow()

        // This version (4700) is still the newest allowed: no prompt.
        Firebase.remoteConfig.setValuesForTest(mapOf("genie_version_info" to
            """{"showDialog":true,"currentVersion":4700,"minimumVersion":4500,"title":"New version","message":"Get it now"}"""))
        // Here currentVersion equals this build's 4700 and minimumVersion 4500 is below it, so no
        // dialog may appear.
        launch()
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        // A minimum above this version: the update is forced, with no way to dismiss it.
        Firebase.remoteConfig.setValuesForTest(mapOf("genie_version_info" to
            """{"showDialog":true,"currentVersion":4800,"minimumVersion":4750,"title":"New version","message":"Get it now"}"""))
        // A minimumVersion of 4750, above this build's 4700, must produce the forced kind of
        // dialog.
        val activity = launch()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Forced means the dialog cannot be cancelled and its negative button is kept but
        // invisible, leaving only Update.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("Get it now", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals(View.INVISIBLE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Update opens the store through a market URI for this package, not the web page used by
        // the review row.
        assertEquals("market://details?id=${app.packageName}", nextStarted().dataString)
        // The app is not used past it: it closes behind the store.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOptionalUpdateIsOfferedOnceAndAForcedOneWithoutTextsHasTheBuiltInOnes() {
        // A newer version than this one (4700), with its texts: one prompt; after "Not now" it stays
        // away, whatever tab is opened.
        Firebase.remoteConfig.setValuesForTest(mapOf("genie_version_info" to
            """{"showDialog":true,"currentVersion":4800,"minimumVersion":4500,"title":"New version","message":"Get it now"}"""))
        // With 4800 above this build's 4700 and minimum 4500 below it, the offer is optional;
        // single throws unless exactly one dialog was shown.
        val activity = startSignedIn("730012")
        val offer = ShadowDialog.getShownDialogs().single() as AlertDialog
        assertEquals("Get it now", offer.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // After Not now, opening each of three tabs and settling must show no further dialog, so
        // the count of shown dialogs stays at one.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        for (tab in listOf(R.id.more_destination, R.id.history_destination, R.id.chat_destination)) {
            activity.findViewById<View>(tab).performClick()
            settle()
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size)

        // A forced update that gives no texts: the prompt's own.
        Firebase.remoteConfig.setValuesForTest(mapOf("genie_version_info" to
            """{"showDialog":true,"currentVersion":4800,"minimumVersion":4750}"""))
        // The second launch gives only the numbers, so the forced prompt must fall back to the
        // update_required strings.
        startSignedIn("730012")
        val forced = ShadowDialog.getShownDialogs().last() as AlertDialog
        // getShownDialogs keeps every dialog shown during the test, so the forced one is the
        // second.
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        assertEquals(app.getString(R.string.update_required_title), forced.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(app.getString(R.string.update_required_message), forced.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Overwrites the forced-update value set above so it does not carry into later tests.
        Firebase.remoteConfig.setValuesForTest(mapOf("genie_version_info" to ""))
    }

    /** The navigation screen as the app opens it for a returning user, on the chat tab. */
    private fun launch(): NavigationActivity {
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, Intent(app, NavigationActivity::class.java))
        // The controller is built but not yet created, so this fragment factory is installed
        // before any fragment exists; a request for ChatFragment gets StandIn, and every other
        // class is created as usual.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                "ai.content.generator.writer.assistant.chat.ChatFragment" -> StandIn()
                else -> super.instantiate(classLoader, className)
            }
        }
        // setup must follow the factory, because the nav host creates its start destination while
        // the activity is being created.
        controller.setup()
        idle()
        return controller.get()
    }

    /**
     * The cast fails if the host container holds anything other than a NavHostFragment.
     */
    private fun navController(activity: NavigationActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment).navController

    /**
     * The More adapter's list holds the titles themselves, so it can be compared directly with
     * strings.
     */
    private fun shownRows(activity: NavigationActivity): List<String> =
        (activity.findViewById<RecyclerView>(R.id.list).adapter as MoreAdapter).currentList

    /**
     * Looks the title up in the adapter's list, scrolls to it and idles so its holder exists, then
     * checks the bound text before clicking; a missing title gives index -1, and the holder lookup
     * then fails.
     */
    private fun tapRow(activity: NavigationActivity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val position = (list.adapter as MoreAdapter).currentList.indexOf(title)
        list.scrollToPosition(position)
        idle()
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView as TextView
        assertEquals(title, row.text.toString())
        row.performClick()
        idle()
    }

    private fun back(activity: NavigationActivity) {
        // Back goes through the dispatcher, as a system back press would, followed by idling so
        // the pop completes.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * Pops the oldest activity intent recorded by the application shadow.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun idle() {
        // Advances the main looper's clock by 500 ms, running the posted and delayed tasks that
        // fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
    }
}
