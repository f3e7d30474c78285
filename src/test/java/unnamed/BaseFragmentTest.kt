/*
 * Robolectric tests that put TestFragment in a small AppCompat host and check it in both of its
 * roles: shown as a dialog through b0, and added as a child of the host's FrameLayout. Each test
 * calls host() for a fresh activity, so no fragment-manager state carries from one test to the
 * next. After b0 and goBack the main looper is idled, and container transactions use commitNow, so
 * the asserts see the finished state. The custom TestBinding and the recorded root let the tests
 * check that the binding's root is the same object as the fragment's current view.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * One BaseFragment serves as a destination and as a sheet: added to a container it is a plain
 * fragment, shown with show/b0 it is a bottom-sheet dialog with the constructor's flags; its
 * viewBinding follows the view and is made anew for each view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseFragmentTest {

    /**
     * Minimal host whose content view is only the container that the container tests add fragments
     * to.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views and dialogs created later are
            // inflated against it.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // The container gets the CONTAINER id, so add(CONTAINER, …) and
            // findViewById(CONTAINER) target this same view.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }
    }

    /**
     * The binding just wraps the view it is given, so root identity checks show which view
     * viewBinding passed in.
     */
    class TestBinding(private val root: View) : ViewBinding {
        override fun getRoot(): View = root
    }

    /** A screen as the sheets declare it: (layout, screen, draggable, cancelable). */
    class TestFragment : BaseFragment(R.layout.launch, 7, false, false) {
        /**
         * The delegate calls TestBinding with the fragment's view, so each read of binding
         * reflects the view that is current at that moment.
         */
        val binding by viewBinding(::TestBinding)
        /**
         * Stays null until onViewCreated runs; it records the binding's root as seen from inside
         * that callback.
         */
        var rootSeenInOnViewCreated: View? = null

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Read after super.onViewCreated, so it proves the binding can already be used from
            // within onViewCreated.
            rootSeenInOnViewCreated = binding.root
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so its fragment manager can
     * take transactions straight away.
     */
    private fun host(): HostActivity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    @Test
    fun shownWithB0ItIsABottomSheetWithTheConstructorFlags() {
        val activity = host()
        val fragment = TestFragment()
        // The tag is what findFragmentByTag uses below to check that the fragment is gone after
        // goBack.
        fragment.b0(activity.supportFragmentManager, "TestFragment")
        // Lets the posted show work run, so the dialog exists and is showing before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fragment.showsDialog)
        val dialog = fragment.dialog as BottomSheetDialog
        assertTrue(dialog.isShowing)
        // Both false flags passed to the constructor show up here: the fragment is not cancelable
        // and the sheet cannot be dragged.
        assertFalse(fragment.isCancelable)
        assertFalse(dialog.behavior.isDraggable)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        // The layout is the sheet's content, and the binding is made from it.
        assertSame(fragment.requireView(), fragment.binding.root)
        assertSame(fragment.requireView(), fragment.rootSeenInOnViewCreated)
        // The second constructor argument, 7, is exposed as screenId.
        assertEquals(7, fragment.screenId)

        // In the dialog role, goBack both dismisses the sheet and removes the fragment from the
        // manager.
        fragment.goBack()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertNull(activity.supportFragmentManager.findFragmentByTag("TestFragment"))
    }

    @Test
    fun addedToAContainerItIsAPlainFragment() {
        val activity = host()
        val fragment = TestFragment()
        // commitNow runs the add synchronously, so the view is inflated before the asserts below.
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()

        assertFalse(fragment.showsDialog)
        assertNull(fragment.dialog)
        val container = activity.findViewById<FrameLayout>(CONTAINER)
        // The view's parent is the host container rather than a dialog window, which confirms the
        // plain fragment role.
        assertSame(container, fragment.requireView().parent)
        assertSame(fragment.requireView(), fragment.binding.root)
    }

    @Test
    fun theBindingIsReleasedWithItsViewAndMadeAnewForTheNextOne() {
        val activity = host()
        val fragment = TestFragment()
        val manager = activity.supportFragmentManager
        // The first view is created here, and its binding root is kept so it can be compared with
        // the root made later.
        manager.beginTransaction().add(CONTAINER, fragment).commitNow()
        val firstRoot = fragment.binding.root

        // Detaching destroys the view but keeps the fragment.
        manager.beginTransaction().detach(fragment).commitNow()
        assertNull(fragment.view)
        // Re-attaching inflates a new view, and the binding must follow it instead of returning
        // the first one.
        manager.beginTransaction().attach(fragment).commitNow()

        val secondRoot = fragment.binding.root
        assertSame(fragment.requireView(), secondRoot)
        // Different objects show that the binding was rebuilt for the new view and not cached from
        // the old one.
        assertNotSame(firstRoot, secondRoot)
    }

    private companion object {
        /**
         * The one id used both when the container is created and when fragments are added, so both
         * refer to the same view.
         */
        const val CONTAINER = 0x7f0affff
    }
}
