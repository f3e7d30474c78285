package unnamed

import android.content.DialogInterface

/** Runs [callback] when a button of UiHelpers.showDialog is pressed; [which] is 0 for positive, 1 for negative. */
class DialogButtonClickListener(val callback: (() -> Unit)?, val which: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, button: Int) {
        callback?.invoke()
    }
}
