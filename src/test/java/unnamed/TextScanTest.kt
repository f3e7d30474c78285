package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Scan text: a PDF's text layer through PDFBox-Android, and a picture of printed text through the
 * ML Kit stand-in, which hands it on to Debian's tesseract. Bitmaps stay in Robolectric's legacy
 * graphics (no native rendering).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class TextScanTest {

    @Test
    fun aPdfGivesItsTextLayerAndAPictureOfPrintedTextIsRead() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val helper = TextRecognitionHelper(context)

        // A PDF with a text layer, written in a standard font.
        val pdf = File(context.cacheDir, "letter.pdf")
        PDDocument().use { document ->
            val page = PDPage()
            document.addPage(page)
            PDPageContentStream(document, page).use { content ->
                content.beginText()
                content.setFont(PDType1Font.HELVETICA, 14f)
                content.newLineAtOffset(72f, 700f)
                content.showText("Dear reader, this letter has a text layer.")
                content.endText()
            }
            document.save(pdf)
        }
        // The PDF picker's path: the document is copied into the app's files, then its text is read.
        val pdfText = loadUri(helper, Uri.fromFile(pdf)) as String?
        assertEquals("Dear reader, this letter has a text layer.", pdfText?.trim())

        // The gallery's path: the picture is decoded into a bitmap, then recognised.
        val picture = File(context.cacheDir, "scan_text.png")
        javaClass.getResourceAsStream("/scan_text.png")!!.use { input ->
            picture.outputStream().use { input.copyTo(it) }
        }
        val bitmap = UriLoadCoroutine(context, Uri.fromFile(picture)).run() as Bitmap?
        assertNotNull(bitmap)
        // The picture lying on its side (turned a quarter anticlockwise): the rotation given with it
        // turns it upright before it is read. (Without tesseract this fails with the stand-in's
        // own message.)
        val width = bitmap!!.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val turned = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                turned[(width - 1 - x) * height + y] = pixels[y * width + x]
            }
        }
        val sideways = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888)
        sideways.setPixels(turned, 0, height, 0, 0, height, width)
        val recognised = helper.recognizeText(sideways, 90).getOrThrow()
        assertEquals("Printed words read by the scanner", words(recognised.text))

        // Upright, through the app's extraction step (which reports a failure as its own message).
        val text = extractText(helper, bitmap, 0).getOrThrow()
        assertEquals("Printed words read by the scanner", words(text))
    }

    private fun words(text: String) = text.split(Regex("\\s+")).filter { it.isNotEmpty() }.joinToString(" ")
}
