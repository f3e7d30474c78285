/*
 * Runs text recognition on a bitmap and returns either the recognized text or a failure carrying
 * one of two localized messages.
 */
package unnamed

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text

suspend fun extractText(helper: TextRecognitionHelper, bitmap: Bitmap?, rotation: Int): Result<String> {
    val inputImage = AppInfo.tryOrNullSuspending(null) { InputImage.fromBitmap(bitmap!!, rotation) }
    if (inputImage == null) {
        return Result.failure(Throwable(helper.context.getString(2132017378)))
    }
    val textResult = AppInfo.tryOrNullSuspending(null) { helper.processImage(inputImage) } as Text?
    if (textResult != null) {
        val text = textResult.text
        // Blank recognized text counts as a failure, the same as a null result, and gets the
        // second message.
        if (!text.isBlank()) {
            return Result.success(text)
        }
    }
    return Result.failure(Throwable(helper.context.getString(2132017379)))
}
