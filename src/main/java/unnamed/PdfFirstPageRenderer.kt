/*
 * Renders the first page of a PDF into an RGB bitmap at scale 1. The Uri must be non-null; it is
 * first copied to a cache file on the IO dispatcher, and that file is then loaded with PdfBox.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.rendering.ImageType
import com.tom_roush.pdfbox.rendering.PDFRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfFirstPageRenderer(
    private val fileCacheHelper: TextRecognitionHelper,
    private val pdfUri: Uri?
) : suspend () -> Bitmap? {
    override suspend fun invoke(): Bitmap? {

        val context = fileCacheHelper.context
        val uri = pdfUri!!
        val pdfFile = withContext(Dispatchers.IO) {
            fileCacheHelper.copyUriToFile(context, uri) // File in cache
        }

        // Loading and rendering run on the caller's dispatcher; the finally closes the document
        // whether rendering returns or throws.
        val document = PDDocument.load(pdfFile)
        try {
            val renderer = PDFRenderer(document)
            val bitmap = renderer.renderImage(0, 1f, ImageType.RGB) // Render first page
            return bitmap
        } finally {
            document?.close()
        }
    }
}
