/*
 * Tests NavigationHelper and UiHelpers with Robolectric. A NavController is built on a minimal
 * navigator and a two-destination graph. The navigation tests read the controller's back stack,
 * and a failed navigation is checked through the latest toast. Two more tests check that explicit
 * toast text wins over a resource id, and that the preferences serializer, UiHelpers.instanceA,
 * reads back exactly what it wrote to a temporary file.
 */
package unnamed

import android.os.Looper
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.mutablePreferencesOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import java.io.File
import java.io.FileInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * No Application override here, so RuntimeEnvironment supplies the context for the controller, the
 * strings and the toasts.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationHelperUiHelpersTest {
    /**
     * A navigator with no screens of its own: navigating only changes the back stack, which is
     * what the tests inspect.
     */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination(this)
    }

    /**
     * The same application context is used for the controllers, the toasts and the expected string
     * lookup.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a fresh controller each time with graph id 1, destinations 10 ("first") and 20
     * ("second"), and 10 as the start.
     */
    private fun controller(): NavController {
        val controller = NavController(context)
        controller.navigatorProvider.addNavigator(ScreenNavigator())
        val screens = controller.navigatorProvider.getNavigator(ScreenNavigator::class.java)
        val graph = NavGraph(controller.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.id = 1
        graph.addDestination(screens.createDestination().apply { route = "first"; id = 10 })
        graph.addDestination(screens.createDestination().apply { route = "second"; id = 20 })
        graph.setStartDestination(10)
        controller.graph = graph
        return controller
    }

    @Test
    fun navigateInternalPopsTheCurrentDestinationOnlyWhenAsked() {
        val kept = controller()
        // The third argument decides whether the current destination is popped; with false, 10
        // stays under 20.
        NavigationHelper.navigateInternal(kept, 20, false, NavigationHelper.DEFAULT_ANIMS, null)
        // The graph's own entry, 1, sits at the bottom of the back stack under its destinations.
        assertEquals(listOf(1, 10, 20), kept.currentBackStack.value.map { it.destination.id })

        val popped = controller()
        NavigationHelper.navigateInternal(popped, 20, true, NavigationHelper.FADE_ANIMS, null)
        // With true, the start destination 10 is removed, leaving the graph entry and 20.
        assertEquals(listOf(1, 20), popped.currentBackStack.value.map { it.destination.id })
    }

    @Test
    fun aFailedNavigationIsShownAsTheNavigationErrorToast() {
        // There is no destination 99 in the graph; the helper reports this with a toast instead of
        // letting the error escape.
        NavigationHelper.navigateInternal(controller(), 99, false, NavigationHelper.DEFAULT_ANIMS, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The expected text is read from the same resource id, so the test does not depend on its
        // wording.
        assertEquals(context.getString(2132017583), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun toastMessageTextWinsOverTheResource() {
        // A resource id and direct text are both passed; the direct text is what the toast shows.
        UiHelpers.showToastWithDefaults(context, 2132017583, "Direct text", false, 28)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Direct text", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun preferencesWrittenByTheSerializerReadBackTheSame() {
        // Uses one key of each kind (boolean, int, double, string and string set), so every value
        // type goes through the serializer.
        val preferences = mutablePreferencesOf(
            booleanPreferencesKey("dark") to true,
            intPreferencesKey("count") to 3,
            doublePreferencesKey("ratio") to 0.5,
            stringPreferencesKey("name") to "Ada",
            stringSetPreferencesKey("langs") to setOf("en", "nl")
        )
        val file = File.createTempFile("prefs", ".pb")
        file.outputStream().use { UiHelpers.instanceA.writePreferences(preferences, it) }
        val read = FileInputStream(file).use { UiHelpers.instanceA.readPreferences(it) }
        // Comparing asMap checks keys, values and types together.
        assertEquals(preferences.asMap(), read.asMap())
        // The temp file must be deletable, which also removes it after the test.
        assertTrue(file.delete())
    }
}
