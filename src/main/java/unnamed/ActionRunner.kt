package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * The snackbar action of UiHelpers.showSnackbar: runs [action] with the view the snackbar was
 * shown for; Snackbar.setAction dismisses the snackbar afterwards. kind is its merged-lambda tag.
 */
class ActionRunner(val action: ((View) -> Unit)?, val snackbar: Snackbar, val view: View, val kind: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        action?.invoke(view)
    }
}
