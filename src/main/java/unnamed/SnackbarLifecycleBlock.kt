package unnamed

import ai.content.generator.writer.assistant.util.SnackbarObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [snackbar] and keeps it tied to [owner] through SnackbarObserver: dismissed when the owner
 * pauses, the dismiss listener removed when it is destroyed (UiHelpers.showSnackbar, run through
 * launchDelayed).
 */
class SnackbarLifecycleBlock(
    val snackbar: Snackbar,
    val owner: LifecycleOwner,
    val dismissListener: DismissCallback,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbar.show()
        owner.lifecycle.addObserver(SnackbarObserver(snackbar, owner, dismissListener))
    }
}
