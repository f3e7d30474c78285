package unnamed

import android.content.Context
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the toast of UiHelpers.launchToast: [messageText], else the string [messageRes]; nothing
 * when both are null. [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1); a non-zero
 * [gravity] places the toast unless [asToast] asks for the plain system toast.
 */
class ToastBlock(
    val asToast: Boolean,
    val messageRes: Int?,
    val messageText: String?,
    val context: Context,
    val duration: Int,
    val gravity: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = messageText ?: messageRes?.let { context.getString(it) } ?: return
        val toast = Toast.makeText(context, text, duration)
        if (!asToast && gravity != 0) {
            toast.setGravity(gravity, 0, 0)
        }
        toast.show()
    }
}
