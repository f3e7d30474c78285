package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.NavHostBinding
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.AppVersionInfo
import unnamed.ShowAppUpdateState
import unnamed.SyncedUserRepository

internal fun createNavController(activity: NavigationActivity, containerId: Int): NavHostController =
    (activity.supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController as NavHostController

internal fun createNavBinding(activity: NavigationActivity, layoutId: Int) =
    NavHostBinding(activity.layoutInflater.inflate(layoutId, null, false) as CoordinatorLayout)

/** The destination shown, each time it changes. */
internal val NavController.navigationState: Flow<NavDestination>
    get() = currentBackStackEntryFlow.map { it.destination }

internal fun <T> LifecycleOwner.observeFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { action(it) } }
    }
}

private val TOP_LEVEL_DESTINATIONS = listOf(R.id.chat_destination, R.id.write_destination, R.id.history_destination, R.id.more_destination)

/**
 * The bars show on the four top-level destinations only; the bottom item follows the destination
 * shown.
 */
internal fun handleNavigationState(destination: NavDestination, binding: NavHostBinding) {
    val topLevel = destination.id in TOP_LEVEL_DESTINATIONS
    binding.bottomNavigation.visibility = if (topLevel) View.VISIBLE else View.GONE
    binding.navBar.root.visibility = if (topLevel) View.VISIBLE else View.GONE
    if (topLevel && binding.bottomNavigation.selectedItemId != destination.id) {
        binding.bottomNavigation.menu.findItem(destination.id)?.isChecked = true
    }
}

/** While the write screen is busy (scanning or reading aloud), the bars take no taps. */
internal fun handleCombinedState(busy: Boolean, binding: NavHostBinding) {
    binding.bottomNavigation.isEnabled = !busy
    binding.navBar.root.isEnabled = !busy
}

/** Opens chat, write or history (0, 1, 2 in the nav bar's order) as its bottom item would. */
internal fun NavigationActivity.openDestination(index: Int) {
    getBinding().bottomNavigation.selectedItemId = TOP_LEVEL_DESTINATIONS[index]
}

/**
 * A bottom item opens its top-level destination, with the others popped down to the first screen
 * on the back stack (after the first run that is chat, not the graph's start, onboarding).
 */
internal class NavItemSelectedListener(private val activity: NavigationActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: android.view.MenuItem): Boolean {
        val navController = activity.getNavController()
        if (navController.currentDestination?.id == item.itemId) return true
        navController.navigate(
            item.itemId, null,
            androidx.navigation.navOptions {
                val root = navController.currentBackStack.value.firstOrNull { it.destination !is NavGraph }
                popUpTo(root?.destination?.id ?: navController.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        )
        return true
    }
}

/**
 * The update prompt's inputs: the version info checkVersion found, the user, the screen shown. A
 * prompt takes its version info (LambdaDispatcher kind 9 clears it), so states still carrying it
 * after that are dropped: one prompt per version info.
 */
internal fun createUiEventFlow(activity: NavigationActivity, stateFlow: MutableStateFlow<AppVersionInfo?>) =
    combine(stateFlow, SyncedUserRepository.userState, activity.getNavController().currentBackStackEntryFlow) { info, user, entry ->
        ShowAppUpdateState(info, user, entry)
    }.filter { it.versionInfo == stateFlow.value }
