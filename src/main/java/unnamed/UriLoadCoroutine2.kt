/*
 * Reads the PDF content for the URI through tryOrNullSuspending, with null as the default.
 */
package unnamed

import android.net.Uri

suspend fun loadUri(repository: TextRecognitionHelper, uri: Uri?): Any? {
    return AppInfo.tryOrNullSuspending(null) {
        repository.getPdfFileContent(uri)
    }
}
