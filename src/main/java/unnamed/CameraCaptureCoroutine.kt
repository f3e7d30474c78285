/*
 * Launches the system camera to save a photo into a URI that is prepared off the main thread. If
 * no URI can be made, or any step throws, it shows a tooltip on the question rail instead.
 * OpenCameraScanTask wraps this as a suspend lambda over a scope, so a caller can launch it for a
 * fragment.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteFragment
import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun captureCamera(fragment: WriteFragment) {
    try {
        // createImageUri runs on Dispatchers.IO, and the intent below is started back in the
        // caller's context.
        val uri = withContext(Dispatchers.IO) {
            createImageUri(fragment)
        }
        if (uri == null) {
            fragment.showRailTooltip(fragment.getBinding().editRailQuestion, fragment.getString(2132017279))
        } else {
            // The camera writes the photo to uri through the "output" extra, and the result
            // returns to the fragment under request code 2982.
            Intent("android.media.action.IMAGE_CAPTURE").apply {
            putExtra("output", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivityForResult(this, 2982, null)
            }
        }
    } catch (e: Throwable) {
        logger.error(e)
        fragment.showRailTooltip(fragment.getBinding().editRailQuestion, fragment.getString(2132017279))
    }
}

/** The camera card of the image-source sheet (WriteFragmentClickListener case 21). */
class OpenCameraScanTask(
    private val fragment: WriteFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = captureCamera(fragment)
}
