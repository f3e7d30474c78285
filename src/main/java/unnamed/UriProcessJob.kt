package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only the first page is rendered and read, and this runs on Dispatchers.Default.
 */
internal suspend fun uriProcessJob(
    textRecognitionHelper: TextRecognitionHelper,
    it: Uri
) = AnalyticsLogger.runSuspendCatching {
    withContext(Dispatchers.Default) {
        PdfToImage(textRecognitionHelper.appContext).renderFirstPage(it)
            .performOCR(textRecognitionHelper)
    }
}
