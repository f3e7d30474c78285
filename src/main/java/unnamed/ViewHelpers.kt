@file:JvmName("ViewHelpers")

package unnamed

import android.view.View

/** Whether the view is shown; false hides it (GONE). */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view and keeps its space (INVISIBLE). */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Stops the view's running animations, so a new one starts from where the view is. */
fun View.stopAnimations() {
    animate().cancel()
    clearAnimation()
}

/** Closes the soft keyboard shown for this view's window. */
fun View.hideKeyboard() {
    context.getSystemService(android.view.inputmethod.InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}
