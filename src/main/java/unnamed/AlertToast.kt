/*
 * Builds a toast whose view is a TextView with an icon at its start, padded and on a dark
 * background, then shows it short or long. The Fragment extension property builds a new AlertToast
 * from requireContext() on each read, so it throws when the fragment is not attached.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** Toasts with an icon before the text. */
class AlertToast(private val context: Context) {
    /** Shows [textRes] with [iconRes]; short unless [short] is false. */
    fun showAlertToast(@DrawableRes iconRes: Int, @StringRes textRes: Int, short: Boolean = true) {
        // Converts 12dp to pixels for the current density, e.g. 24px at density 2; toInt drops any
        // fraction.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
        val text = TextView(context).apply {
            setText(textRes)
            // Relative placement puts the icon on the start side: the left in left-to-right text
            // and the right in right-to-left text, at its intrinsic size.
            setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
            // The literal exceeds Int range, so Kotlin types it as Long; toInt keeps the same 32
            // ARGB bits.
            setBackgroundColor(0xE0303030.toInt())
            setTextColor(Color.WHITE)
        }
        // Suppresses the warning for Toast's deprecated custom view setter used below.
        @Suppress("DEPRECATION")
        Toast(context).apply {
            view = text
            duration = if (short) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        }.show()
    }
}

/** The screen's toasts, as the screens call them (ToastUtil.showAlertToast(...)). */
@Suppress("PropertyName")
val Fragment.ToastUtil: AlertToast
    get() = AlertToast(requireContext())
