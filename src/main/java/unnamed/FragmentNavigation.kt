@file:JvmName("FragmentNavigation")

package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * The argument [key] of the fragment, read on first use; null when there are no arguments, the
 * key is absent or was stored as null.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Fragment.lazyArg(key: String): Lazy<T?> = lazy { arguments?.get(key) as T? }

/**
 * Navigates by [directions]; when the current destination knows no such action or destination
 * (e.g. a second tap after the first already navigated away), that is logged, not thrown.
 */
fun NavController.navTo(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Logs.error("navTo: ${directions.actionId} from ${currentDestination?.displayName}", e)
    }
}

/** Opens [url] in the app that handles it (browser, Play); when there is none, that is logged. */
fun openUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logs.error("openUrl: no app opens $url", e)
    }
}
