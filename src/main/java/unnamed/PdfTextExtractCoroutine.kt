package unnamed

import android.net.Uri
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun extractPdfText(helper: TextRecognitionHelper, pdfUri: Uri?): String? {
    val context = helper.context
    // The content is copied to a file on the IO dispatcher before PDFBox loads it.
    val tmpDocument = withContext(Dispatchers.IO) {
        helper.copyUriToFile(context, pdfUri!!)
    }
    val document = PDDocument.load(tmpDocument)
    try {
        val text = PDFTextStripper().getText(document)
        // Empty or blank extracted text is returned as null.
        val content = if (!text.isNullOrBlank()) text else null
        return content
    } finally {
        document?.close()
    }
}

/**
 * The PDF's own text layer; null when it has none (a scanned PDF), which callers then read as an
 * image.
 */
suspend fun TextRecognitionHelper.getPdfFileContent(uri: Uri?): String? = extractPdfText(this, uri)
