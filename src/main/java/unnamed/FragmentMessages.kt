@file:JvmName("FragmentMessages")

package unnamed

import ai.content.generator.writer.assistant.R
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

// Toasts, snackbars and colours of a screen, under the names and shapes the screens call them by.
// Toasts and the snackbars with a lifecycle owner go through UiHelpers, which keeps the app's
// look (icon, tint, gravity) and ties a snackbar to the owner.

/** A toast of [messageText], else of the string [messageRes], at the bottom; long unless [isLong] is false. */
fun Fragment.showMessage(
    @StringRes messageRes: Int? = null,
    messageText: String? = null,
    isLong: Boolean = true,
    asToast: Boolean = false
) = UiHelpers.launchToast(requireContext(), messageRes, messageText, if (isLong) 1 else 0, 80, asToast)

/** A short plain toast of the string [messageRes]. */
fun Fragment.toast(@StringRes messageRes: Int) =
    UiHelpers.launchToast(requireContext(), messageRes, null, 0, 0, true)

/** The colour resource [colorRes] in [fragment]'s theme. */
@ColorInt
fun colorOf(@ColorRes colorRes: Int, fragment: Fragment): Int = ContextCompat.getColor(fragment.requireContext(), colorRes)

/** The colour of the theme attribute [attr] in [fragment]'s theme. */
@ColorInt
fun color(@AttrRes attr: Int, fragment: Fragment): Int = ThemeUtils.colorFromAttr(fragment.requireContext(), attr)

/**
 * A snackbar on [view] with [title] (or [message]) as its text and the icon [iconRes] tinted
 * [backgroundColor], for [duration] ms; [actionText] labels an action that runs [onClick]. [style]
 * is the animation mode. It is dismissed when [owner] is destroyed.
 */
fun showSnackbar(
    view: View,
    title: String? = null,
    message: String? = null,
    @StringRes actionText: Int? = null,
    @DrawableRes iconRes: Int = 0,
    style: Int = 0,
    @ColorRes backgroundColor: Int = R.color.snackbar_icon_tint,
    duration: Int = 3500,
    owner: LifecycleOwner,
    onClick: (() -> Unit)? = null
): Snackbar? = UiHelpers.showSnackbar(
    view, null, iconRes, null, style, backgroundColor, duration,
    actionText?.let { view.context.getString(it) }, owner, title ?: message.orEmpty(),
    onClick?.let { click -> { _: View -> click() } }, null,
    if (iconRes != 0) 0x4000 else 0
)

/** A snackbar on this view of the string [snackbarTextId] formatted with [textParam], with the icon [iconRes]. */
fun View.showSnackbar(
    @StringRes snackbarTextId: Int,
    @DrawableRes iconRes: Int = 0,
    textParam: String? = "",
    lifecycleOwner: LifecycleOwner,
    duration: Int = 3500
): Snackbar? = UiHelpers.showSnackbar(
    this, snackbarTextId, iconRes, textParam, 1, R.color.snackbar_icon_tint, duration, null, lifecycleOwner, null,
    null, null, if (iconRes != 0) 0x4000 else 0
)

/**
 * A snackbar on [view] of the string [message] formatted with [messageArg], with the icon
 * [actionIconResId] tinted [backgroundColor]; [actionListener] runs when it is tapped.
 * [snackBarType] is the animation mode. It is dismissed with the fragment's view.
 */
fun Fragment.showSnackbar(
    view: View,
    @StringRes message: Int,
    @DrawableRes actionIconResId: Int = 0,
    messageArg: String? = "",
    snackBarType: Int = 0,
    @ColorRes backgroundColor: Int = R.color.snackbar_icon_tint,
    duration: Int = 3500,
    actionListener: ((View) -> Unit)? = null
): Snackbar? = UiHelpers.showSnackbar(
    view, message, actionIconResId, messageArg, snackBarType, backgroundColor, duration, null, currentLifecycleOwner,
    null, actionListener, null, if (actionIconResId != 0) 0x4000 else 0
)

/** A long snackbar on this view of [message] with the icon [iconRes] tinted [iconColor]. */
fun View.snackbar(message: String, @DrawableRes iconRes: Int, @ColorInt iconColor: Int): Snackbar =
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply {
        val size = context.resources.getDimensionPixelSize(R.dimen.snackbar_icon_size)
        val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()?.apply {
            setTint(iconColor)
            setBounds(0, 0, size, size)
        }
        view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
            setCompoundDrawables(icon, null, null, null)
            compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.snackbar_icon_padding)
        }
        show()
    }
