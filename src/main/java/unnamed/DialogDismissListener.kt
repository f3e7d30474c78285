package unnamed

import android.app.Activity

/** The update prompt's other button (kind 0): a forced update closes the activity, an offered one only the dialog. */
class DialogDismissListener(private val kind: Int, private val activity: Activity, private val forceUpdate: Boolean) : () -> Unit {
    override fun invoke() {
        if (forceUpdate) activity.finish()
    }
}
