/*
 * Builds the target path from the helper's temp filename for this uri, opens the uri through the
 * content resolver and writes its bytes on the IO dispatcher, closing the stream afterwards.
 */
package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Copies the content behind the uri into a file in the app's files directory
 */
class UriToFileCopier(
    val repository: TextRecognitionHelper,
    val context: Context,
    val uri: Uri,
) {
    suspend fun copyToTempFile(): File {
        val tempFile =
            File("${context.filesDir.path}${File.separatorChar}${repository.getTempFilename(context, uri)}")
        val contentResolver = context.contentResolver
        // A null stream from the resolver throws here, before anything is written.
        val inputStream = contentResolver.openInputStream(uri)!!
        inputStream.use {
            withContext(Dispatchers.IO) {
                // The whole content is held in memory, then written over any file of that name.
                tempFile.writeBytes(inputStream.readBytes())
            }
        }
        return tempFile
    }
}
