package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Dismisses [snackbar] when its body is tapped (UiHelpers.showSnackbar); kind is its merged-lambda tag. */
class TaggedClickListener(val snackbar: Snackbar, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        snackbar.dismiss()
    }
}
