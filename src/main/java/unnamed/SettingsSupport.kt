package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

// Names the settings screen, its language sheet and their orphan helpers call.

/** The logging facade as the settings screen names it. */
typealias Logger = Logs

/**
 * A snackbar on [view] (the navigation screen's anchor) of the string [messageRes] with the icon
 * [iconRes]; [type] is its animation mode. It is dismissed when [lifecycleOwner] is destroyed.
 */
fun showDialog(view: View, messageRes: Int, iconRes: Int, type: Int, lifecycleOwner: LifecycleOwner): Snackbar? =
    UiHelpers.showSnackbar(
        view, messageRes, iconRes, null, type, R.color.snackbar_icon_tint, 3500, null, lifecycleOwner, null, null, null,
        0x4000
    )

/** The anchor of the navigation screen's snackbars. */
fun NavigationActivity.withNavigationAnchor(): View = getSnackbarAnchor()

/**
 * A snackbar on this view of the string [messageRes] formatted with [messageArg], with the icon
 * [iconRes] tinted [textColor]; [type] is its animation mode. It goes when [snackbarHost] is
 * destroyed.
 */
fun View.showSnackbarWithActionOrDismiss(
    messageRes: Int,
    iconRes: Int,
    messageArg: String?,
    type: Int,
    textColor: Int = R.color.snackbar_icon_tint,
    snackbarHost: LifecycleOwner
): Snackbar? = UiHelpers.showSnackbar(
    this, messageRes, iconRes, messageArg, type, textColor, 3500, null, snackbarHost, null, null, null, 0x4000
)

/**
 * The app carries no ad network, so there is no rewarded ad for a screen to follow; this logs that
 * the screen would have.
 */
fun BaseFragment.observeRewardedAd() {
    Logs.d("no rewarded ad to observe on ${getScreenTag()}")
}

/** The theme the user chose: "Light", "Dark" or "Automatic". */
class ThemeChangeEvent(val theme: String)

/** Reports the chosen theme to analytics as the event "theme_change" with the parameter "theme". */
object EventReporter {
    fun report(event: ThemeChangeEvent) {
        EventLogger.log("theme_change", bundleOf("theme" to event.theme))
    }
}
