package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.credits.CreditsFragment
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.BillingResult
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlin.properties.ReadOnlyProperty

// The helpers the credits screen calls, under the names it calls them by.

object SharedUtils {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
        fragment.viewBinding(bind)

    /** A failed billing call as the client logs it: why ([reason]), which call ([operation]) and the result. */
    fun failureEvent(reason: Int, operation: Int, result: BillingResult): String =
        "billing failure reason=$reason operation=$operation result=$result"
}

/** A snackbar that was shown (null when it could not be). */
class BalloonUtils(val snackbar: Snackbar?)

object SnackbarFactory {
    /** UiHelpers.showSnackbar, keeping what it showed. */
    fun make(
        view: View, messageRes: Int?, iconRes: Int, formatArg: String?, animationMode: Int, iconColorRes: Int,
        duration: Int, actionText: String?, owner: LifecycleOwner, messageText: String?, onAction: ((View) -> Unit)?,
        onDismiss: (() -> Unit)?, mask: Int
    ): BalloonUtils = BalloonUtils(
        UiHelpers.showSnackbar(
            view, messageRes, iconRes, formatArg, animationMode, iconColorRes, duration, actionText, owner, messageText,
            onAction, onDismiss, mask
        )
    )
}

/** The settings store (the fragment's field is named after the language it reads). */
val CreditsFragment.dataStoreManager: DataStoreManager get() = appLanguage

fun CreditsFragment.requireBinding(): FragmentCreditsBinding = binding

/** Runs [block] on the main thread while the fragment is attached. */
fun Fragment.runOnUi(block: () -> Unit) {
    activity?.runOnUiThread { if (isAdded) block() }
}

/** The string [id] in [locale]. */
fun Context.localizedString(locale: Locale, @StringRes id: Int): String {
    val configuration = android.content.res.Configuration(resources.configuration)
    configuration.setLocale(locale)
    return createConfigurationContext(configuration).getString(id)
}

/** After the free credits were (1) or could not be (2) added to the account. */
class FreeCreditsUiCallback(private val fragment: CreditsFragment, private val result: Int) : () -> Unit {
    override fun invoke() {
        if (result == 2) {
            fragment.showSnackbar(fragment.getString(R.string.header_error_message_placeholder))
        }
    }
}

/** The two reviews of the credits screen: each a quote, who wrote it and a flag. */
class CreditsBinding(val firstCredit: CreditEntryBinding, val secondCredit: CreditEntryBinding)

class CreditEntryBinding(val label: View, val credit: View, val icon: View)
