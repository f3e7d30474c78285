// Stand-in for ML Kit's TextRecognition entry point (ML Kit is not served): the client it gives runs
// Debian's tesseract on the image (see internal/TextRecognizerImpl.kt).
package com.google.mlkit.vision.text

import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = TextRecognizerImpl(options)
}
