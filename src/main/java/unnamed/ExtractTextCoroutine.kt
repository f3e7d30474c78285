package unnamed

import android.graphics.Bitmap

suspend fun extractText(helper: TextRecognitionHelper, bitmap: Bitmap?, rotation: Int): Result<String> {
    // Exceptions in either step become null, so this returns a failure Result instead of throwing.
    val recognizedText = AnalyticsLogger.runSuspendCatching(null) { RecognizeBitmapCoroutine(bitmap, rotation) } as RecognizedText?
    if (recognizedText == null) {
        return Result.failure(Throwable(helper.context.getString(2132017378)))
    }
    val textResult = AnalyticsLogger.runSuspendCatching(null) { ProcessImageCoroutine(helper, recognizedText) } as TextResult?
    if (textResult != null) {
        val text = textResult.text
        // Blank text fails with the same message as a failed processing step.
        if (!text.isBlank()) {
            return Result.success(text)
        }
    }
    return Result.failure(Throwable(helper.context.getString(2132017379)))
}
