package unnamed

import com.google.android.material.snackbar.Snackbar

/** Runs [onDismiss] when the snackbar of UiHelpers.showSnackbar is dismissed, whatever the cause. */
class DismissCallback(val onDismiss: (() -> Unit)?) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        onDismiss?.invoke()
    }
}
