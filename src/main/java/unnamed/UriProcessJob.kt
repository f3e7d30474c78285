/*
 * Runs PdfFirstPageRenderer with the helper and Uri on Dispatchers.Default, inside
 * AppInfo.tryOrNullSuspending with null as its first argument.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uriProcessJob(
    textRecognitionHelper: TextRecognitionHelper,
    it: Uri?
) = AppInfo.tryOrNullSuspending(null) {
    withContext(Dispatchers.Default) {
        PdfFirstPageRenderer(textRecognitionHelper, it)()
    }
}
