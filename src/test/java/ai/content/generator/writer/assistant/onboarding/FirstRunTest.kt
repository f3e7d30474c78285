/*
 * Walks a first install through the navigation screen: the five onboarding pages, the what's-new
 * screen, the introduction that chat opens, and the standalone limitations sheet, then checks that
 * the free-credits card is hidden for a user who already took the credits. Each finished screen
 * writes a flag to the data store (onboardingShown, newVersionShown, introductionShownFlow), and
 * the test reads these off the main thread before and after the screen's final tap. After every
 * click, idle runs the main looper in twenty short steps so that chained navigations and page
 * changes complete before the next assertion.
 */
package ai.content.generator.writer.assistant.onboarding

import ai.content.generator.writer.assistant.googleAccount
import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.GenieApp
import ai.content.generator.writer.assistant.new_version.NewVersionFragment
import ai.content.generator.writer.assistant.firstStored
import ai.content.generator.writer.assistant.offMain
import ai.content.generator.writer.assistant.startFromLauncher
import ai.content.generator.writer.assistant.startNewUser
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import ai.content.generator.writer.assistant.introduction.IntroductionFragment
import ai.content.generator.writer.assistant.introduction.LimitationFragment
import unnamed.NavigationHelper
import unnamed.SyncedUserRepository
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app get() = RuntimeEnvironment.getApplication() as GenieApp

    @Test
    fun aFreshInstallGoesThroughOnboardingTheNewVersionScreenAndTheIntroduction() {
        // Nobody signed in (the sandbox keeps the user objects of earlier tests).
        val store = app.dataStoreManager
        val activity = startNewUser()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        val nav = host.navController
        assertEquals(R.id.onboarding_destination, nav.currentDestination?.id)

        // primaryNavigationFragment is the current destination's fragment inside the nav host.
        val onboarding = host.childFragmentManager.primaryNavigationFragment as OnboardingFragment
        // The free credits card: shown, as nobody has taken them.
        assertEquals(View.VISIBLE, onboarding.requireView().findViewById<View>(R.id.card).visibility)
        val pager = onboarding.requireView().findViewById<ViewPager2>(R.id.pager)
        // The pager has five pages, matching the titles onboarding_item_title_1 to
        // onboarding_item_title_5, which are looked up by name.
        assertEquals(5, pager.adapter?.itemCount)
        val titles = (1..5).map { app.getString(app.resources.getIdentifier("onboarding_item_title_$it", "string", app.packageName)) }

        // Each page shows its title; its next action moves on, the last one leaves onboarding.
        for (page in 0 until 5) {
            assertEquals(page, pager.currentItem)
            // Pages are child fragments, and other pages' fragments can also sit in the child
            // manager, so the page shown is the resumed one whose onboardingPagePosition argument
            // equals the page.
            val pageView = onboarding.childFragmentManager.fragments
                .first { it.isResumed && it.requireArguments().getInt("onboardingPagePosition") == page }.requireView()
            assertEquals(titles[page], pageView.findViewById<TextView>(R.id.title).text.toString())
            // The flag stays false on every page until the fifth next tap.
            assertFalse(offMain { store.onboardingShown.first() })
            pageView.findViewById<View>(R.id.nextButton).performClick()
            idle()
        }
        assertTrue(offMain { store.onboardingShown.firstStored { it } })

        assertEquals(R.id.new_version_destination, nav.currentDestination?.id)
        val newVersion = host.childFragmentManager.primaryNavigationFragment as NewVersionFragment
        val root = newVersion.requireView()
        // The what's-new screen shows version 4.5 through version_name, three entries in its first
        // list and one in its second.
        assertEquals(app.getString(R.string.version_name, "4.5"), root.findViewById<TextView>(R.id.version).text.toString())
        assertEquals(3, root.findViewById<RecyclerView>(R.id.list).adapter?.itemCount)
        assertEquals(1, root.findViewById<RecyclerView>(R.id.secondList).adapter?.itemCount)
        // newVersionShown remains false until this screen's button is pressed.
        assertFalse(offMain { store.newVersionShown.first() })

        root.findViewById<View>(R.id.button).performClick()
        idle()
        assertTrue(offMain { store.newVersionShown.firstStored { it } })
        // The chat screen opens the introduction at once (not shown yet): next goes through its
        // pages, start chat on the last closes it.
        assertEquals(listOf(R.id.chat_destination, R.id.introduction_destination), nav.currentBackStack.value.map { it.destination.id }.filter { it != nav.graph.id })
        val intro = host.childFragmentManager.primaryNavigationFragment as IntroductionFragment
        val introPager = intro.requireView().findViewById<ViewPager2>(R.id.viewPager)
        val next = intro.requireView().findViewById<Button>(R.id.nextT)
        assertEquals(app.getString(R.string.next), next.text.toString())
        next.performClick(); idle()
        assertEquals(1, introPager.currentItem)
        // The introduction's second page holds a LimitationFragment, whose close button is GONE
        // there, unlike in the standalone sheet below.
        val limitations = intro.childFragmentManager.fragments.first { it is LimitationFragment && it.isResumed }.requireView()
        assertEquals(app.getString(R.string.lim_txt1), limitations.findViewById<View>(R.id.row1).findViewById<TextView>(R.id.textView).text.toString())
        assertEquals(View.GONE, limitations.findViewById<View>(R.id.closeButton).visibility)
        next.performClick(); idle()
        assertEquals(2, introPager.currentItem)
        assertEquals(app.getString(R.string.start_chat), next.text.toString())
        assertTrue(offMain { store.introductionShownFlow.firstStored { it } }) // recorded when the chat screen opened it
        // The third tap, now labelled start chat, closes the introduction and returns to chat.
        next.performClick(); idle()
        assertTrue(offMain { store.introductionShownFlow.firstStored { it } })
        assertEquals(R.id.chat_destination, nav.currentDestination?.id)

        // The limitations on their own (write's info icon) have a close button that goes back.
        val chat = host.childFragmentManager.primaryNavigationFragment as ai.content.generator.writer.assistant.chat.ChatFragment
        // Navigates from chat with INSIDE_INTRODUCTION_KEY set to false, so the limitations open
        // outside the introduction.
        NavigationHelper.navigateTo(chat, 2131362292, false, NavigationHelper.DIALOG_ANIMS, bundleOf(LimitationFragment.INSIDE_INTRODUCTION_KEY to false), 0)
        idle()
        assertEquals(R.id.limitation_destination, nav.currentDestination?.id)
        val sheet = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // Outside the introduction, the close button is visible and pops back to chat.
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.closeButton).visibility)
        sheet.findViewById<View>(R.id.closeButton).performClick(); idle()
        assertEquals(R.id.chat_destination, nav.currentDestination?.id)
    }

    @Test
    fun theCreditsCardIsHiddenForAUserWhoTookTheFreeCredits() {
        // Signed in on this device, the free credits taken, onboarding not seen yet.
        val account = googleAccount("520017")
        // Signs in and adds 50 credits before launch; each getOrThrow fails the test at once on
        // error.
        offMain { SyncedUserRepository.signInWithGoogle(app, account) }.getOrThrow()
        offMain { SyncedUserRepository.addCredits(50L, null, true) }.getOrThrow()

        // Starts straight at onboarding by name, since this account has not seen onboarding yet.
        val activity = startFromLauncher("ONBOARDING_DESTINATION")
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as NavHostFragment
        val onboarding = host.childFragmentManager.primaryNavigationFragment as OnboardingFragment
        // With the credits already taken, the card is GONE rather than shown.
        assertEquals(View.GONE, onboarding.requireView().findViewById<View>(R.id.card).visibility)
    }

    private fun idle() {
        // Twenty 100 ms steps give 2 s of looper time; stepping lets tasks posted by earlier tasks
        // run within the same call.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS) }
    }
}
