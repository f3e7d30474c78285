package unnamed

import android.app.Activity

/**
 * The update prompt's Not now (kind 0), which a forced prompt runs after its Update: a forced update
 * closes the activity, an offered one only the dialog.
 */
class DialogDismissListener(private val kind: Int, private val activity: Activity, private val forceUpdate: Boolean) : () -> Unit {
    override fun invoke() {
        if (forceUpdate) activity.finish()
    }
}
