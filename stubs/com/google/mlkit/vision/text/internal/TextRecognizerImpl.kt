// Stand-in for ML Kit's on-device text recogniser (ML Kit is not served). It hands the image on to
// Debian's tesseract (packages tesseract-ocr and tesseract-ocr-eng): the bitmap is turned upright by
// its rotation, written as a greyscale PGM file and read with `tesseract <file> stdout -l eng` as a
// separate process. When tesseract is not installed, the Task fails with an IllegalStateException
// that says so.
package com.google.mlkit.vision.text.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class TextRecognizerImpl internal constructor(private val options: TextRecognizerOptions) : TextRecognizer {

    override fun process(image: InputImage): Task<Text> {
        val source = TaskCompletionSource<Text>()
        executor.execute {
            try {
                source.setResult(recognize(image))
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    private fun recognize(image: InputImage): Text {
        val file = File.createTempFile("mlkit-text-", ".pgm")
        val errors = File.createTempFile("mlkit-text-", ".err")
        try {
            writePgm(image, file)
            val process = try {
                ProcessBuilder(TESSERACT, file.path, "stdout", "-l", options.tesseractLanguage)
                    .redirectError(ProcessBuilder.Redirect.to(errors))
                    .apply { environment()["OMP_THREAD_LIMIT"] = "1" }
                    .start()
            } catch (e: IOException) {
                throw IllegalStateException(
                    "Text recognition needs Debian's tesseract (apt-get install tesseract-ocr tesseract-ocr-eng): " +
                        "'$TESSERACT' could not be run", e
                )
            }
            val output = process.inputStream.bufferedReader().use { it.readText() }
            if (!process.waitFor(2, TimeUnit.MINUTES)) {
                process.destroy()
                throw IllegalStateException("tesseract did not finish within 2 minutes")
            }
            if (process.exitValue() != 0) {
                throw IllegalStateException(
                    "tesseract failed (exit ${process.exitValue()}): ${errors.readText().trim().takeLast(2000)}"
                )
            }
            // tesseract ends each page with a form feed and separates paragraphs with empty lines;
            // ML Kit's text holds the recognised lines, one per line.
            val lines = output.replace("\u000c", "\n").lines().map { it.trimEnd() }.filter { it.isNotBlank() }
            return Text(lines.joinToString("\n"))
        } finally {
            file.delete()
            errors.delete()
        }
    }

    /** Greyscale (alpha over white), turned clockwise by the image's rotation so the text stands upright. */
    private fun writePgm(image: InputImage, file: File) {
        val bitmap = image.bitmap
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val quarter = image.rotationDegrees / 90
        val outWidth = if (quarter % 2 == 0) width else height
        val outHeight = if (quarter % 2 == 0) height else width
        val grey = ByteArray(outWidth * outHeight)
        for (y in 0 until height) {
            for (x in 0 until width) {
                val (outX, outY) = when (quarter) {
                    1 -> Pair(height - 1 - y, x)
                    2 -> Pair(width - 1 - x, height - 1 - y)
                    3 -> Pair(y, width - 1 - x)
                    else -> Pair(x, y)
                }
                grey[outY * outWidth + outX] = luminance(pixels[y * width + x]).toByte()
            }
        }
        file.outputStream().buffered().use {
            it.write("P5\n$outWidth $outHeight\n255\n".toByteArray(Charsets.US_ASCII))
            it.write(grey)
        }
    }

    private fun luminance(argb: Int): Int {
        val alpha = argb ushr 24 and 0xff
        val luma = ((argb shr 16 and 0xff) * 299 + (argb shr 8 and 0xff) * 587 + (argb and 0xff) * 114) / 1000
        return (luma * alpha + 255 * (255 - alpha)) / 255
    }

    private companion object {
        const val TESSERACT = "tesseract"

        val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "mlkit-text-recognition").apply { isDaemon = true }
        }
    }
}
