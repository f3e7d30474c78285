package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.Balloon

/** The colour of the theme attribute [attr] in this context's theme. */
@ColorInt
fun Context.resolveColorAttr(@AttrRes attr: Int): Int = ThemeUtils.colorFromAttr(this, attr)

/**
 * A tooltip balloon with the string [resId] under [anchor] (UiHelpers.showBalloon; the callers name
 * its duration [delayInMillis] and its click dismissal [isShowOnce]); null when it cannot be shown.
 */
fun showBalloon(
    context: Context,
    anchor: View,
    lifecycleOwner: LifecycleOwner,
    @StringRes resId: Int,
    delayInMillis: Long,
    isShowOnce: Boolean
): Balloon? = UiHelpers.showBalloon(context, anchor, lifecycleOwner, resId, delayInMillis, isShowOnce)
