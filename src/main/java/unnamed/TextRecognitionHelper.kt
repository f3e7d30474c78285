package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextRecognitionHelper(val context: Context) {
    // Built from the default options
    val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * PDFBox resources must be loaded from this context before any PDFBox call.
     */
    init {
        PDFBoxResourceLoader.init(context)
    }

    /**
     * Runs on the IO dispatcher because Tasks.await blocks the calling thread until recognition
     * ends; any failure comes back as a failed Result instead of being thrown.
     */
    suspend fun recognizeText(bitmap: Bitmap, imageRotation: Int): Result<Text> = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            Tasks.await(recognizer.process(InputImage.fromBitmap(bitmap, imageRotation)))
        }
    }

    /**
     * Copies the content behind the uri into a file of its own (UriToFileCopier); null when the
     * copy fails.
     */
    suspend fun copyUriToFile(context: Context, uri: Uri): File? = UriCopyCoroutine(this, context, uri)()

    /**
     * One name per uri, so scanning the same document again overwrites its earlier copy; the
     * extension comes from the content's MIME type when the resolver knows it.
     */
    fun getTempFilename(context: Context, uri: Uri): String {
        val type = if (uri.scheme == "content") context.contentResolver.getType(uri) else null
        val extension = type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).takeIf { it.isNotEmpty() }
        val name = "scan_" + Integer.toHexString(uri.toString().hashCode())
        return if (extension != null) "$name.$extension" else name
    }
}
