package unnamed

import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/**
 * Shows [snackbar] and keeps it tied to [owner]: when the owner's scope ends, the dismiss listener
 * is removed and the snackbar dismissed (UiHelpers.showSnackbar, run through launchDelayed).
 */
class SnackbarLifecycleBlock(
    val snackbar: Snackbar,
    val owner: LifecycleOwner,
    val dismissListener: DismissCallback,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbar.show()
        try {
            awaitCancellation()
        } finally {
            snackbar.removeCallback(dismissListener)
            snackbar.dismiss()
        }
    }
}
