/*
 * Main host screen. It builds the navigation graph from an optional first-destination extra and
 * keeps the bottom navigation in step with it. It routes the navigation state, the WriteViewModel
 * state and a UI event flow to their handlers. It also starts a remote-config fetch, a version
 * check and, for installs older than two days, an in-app review request. onNewIntent runs
 * setupNavigation again, so a new intent replaces the graph and its start destination.
 */
package ai.content.generator.writer.assistant.global

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.google.android.material.card.MaterialCardView
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppInfo
import unnamed.AppVersionInfo
import unnamed.LambdaDispatcher
import unnamed.checkVersion

@AndroidEntryPoint(AppCompatActivity::class)
class NavigationActivity :
Hilt_NavigationActivity() {

/**
 * JvmName keeps the generated getters from clashing with the explicit getNavController() and
 * getBinding() functions below.
 */
@get:JvmName("navControllerValue") private val navController by lazy { createNavController(this, R.id.navigation_host_container) }
@get:JvmName("bindingValue") private val binding by lazy { createNavBinding(this, R.layout.nav_host) }

private val reviewManager by lazy { ReviewManagerFactory.create(this) }
private val viewModel: WriteViewModel by viewModels()
val stateFlow = MutableStateFlow<AppVersionInfo?>(null)
/**
 * Built lazily from stateFlow, which starts as null.
 */
private val uiEventFlow by lazy { createUiEventFlow(this, stateFlow) }

fun getBinding() = binding
fun isWriteBusy() = viewModel.isBusy
fun getNavController() = navController
/**
 * All three anchor accessors return the same view.
 */
fun getSnackbarAnchor(): View = getBinding().snackbarAnchor
fun getAnchorView(): View = getSnackbarAnchor()
fun getSnackbarHost(): View = getSnackbarAnchor()

@Deprecated("Deprecated in Java")
override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
super.onActivityResult(requestCode, resultCode, data)
// Results go to every child fragment of the nav host, so each fragment must check requestCode
// itself. Nothing is forwarded when there is no primary navigation fragment.
val navHostFragment = supportFragmentManager.primaryNavigationFragment ?: return
val fragments = navHostFragment.childFragmentManager.fragments
for (fragment in fragments) {
fragment.onActivityResult(requestCode, resultCode, data)
}
}

override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
setContentView(getBinding().root)

    setupNavigation(getNavController(), intent)

    // For example, three install days triggers the review request, but two does not. The check
    // runs on every creation of this activity.
    val isReviewDue = AppInfo.getInstallDays(this) > 2L

    if (isReviewDue) requestReview()
    val binding = getBinding()
    observeFlow(getNavController().navigationState) {
        handleNavigationState(it, binding)
    }

    // No listener is attached here; activated values are read wherever they are used.
    Firebase.remoteConfig.fetchAndActivate()

    observeFlow(viewModel.combinedState) {
        handleCombinedState(it, binding)
    }

    val navBinding = binding.navBar

    (navBinding.buttonOne as MaterialButton).setOnClickListener {
        openDestination(0)
    }

    (navBinding.cardTwo as MaterialCardView).setOnClickListener {
        openDestination(1)
    }

    (navBinding.buttonThree as MaterialButton).setOnClickListener {
        openDestination(2)
    }

    lifecycleScope.launch {
        checkVersion(this@NavigationActivity)
    }
    observeFlow(uiEventFlow) {
        LambdaDispatcher(this@NavigationActivity, 9).invoke(it)
    }
}


override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    setIntent(intent)

    val navController = getNavController()
    setupNavigation(navController, intent)
}

private fun setupNavigation(navController: NavHostController, intent: Intent?) {
    // The graph is inflated fresh on each call, so state from a previous setGraph is not reused.
    val graph = navController.navInflater.inflate(R.navigation.navigation)
    val firstDestination = intent?.getStringExtra("INTENT_KEY_NAV_FIRST_DESTINATION")
    // A missing or unknown extra maps to chat. takeIf also falls back to chat when the chosen id
    // is not a node at the graph's top level.
    val destinationId = when (firstDestination) {
        "CREDITS_DESTINATION" -> R.id.credits_destination
        "WRITE_DESTINATION" -> R.id.write_destination
        "HISTORY_DESTINATION" -> R.id.history_destination
        "ONBOARDING_DESTINATION" -> R.id.onboarding_destination
        "NEW_VERSION_DESTINATION" -> R.id.new_version_destination
        "MORE_DESTINATION" -> R.id.more_destination
        "APPFINITY_PROMO" -> R.id.appfinity_promo
        "ACCOUNT_DESTINATION" -> R.id.account_destination
        else -> R.id.chat_destination
    }.takeIf { graph.any { navBase -> navBase.id == it } } ?: R.id.chat_destination
    graph.setStartDestination(destinationId)

    navController.setGraph(graph, null)

    val topLevelDestinations = setOf(
        R.id.chat_destination,
        R.id.write_destination,
        R.id.history_destination,
        R.id.more_destination
    )
    // Only the four top-level destinations can be selected in the bar. Starting at
    // credits_destination, for example, highlights the chat item.
    val navItemId = if (topLevelDestinations.contains(destinationId)) destinationId else R.id.chat_destination
    with(getBinding().bottomNavigation) {
        selectedItemId = navItemId
        // The listener is attached after the initial selection, so on the first call setting
        // selectedItemId does not reach NavItemSelectedListener.
        setOnItemSelectedListener(NavItemSelectedListener(this@NavigationActivity))
    }
}

private fun requestReview() {

    // Without usable Play services no review is requested, and a failed request is dropped
    // silently.
    if(AppInfo.isPlayServicesUsable(this)) {

        reviewManager.requestReviewFlow().addOnCompleteListener {task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                reviewManager.launchReviewFlow(this, reviewInfo)
            }
        }
    }
}
}
