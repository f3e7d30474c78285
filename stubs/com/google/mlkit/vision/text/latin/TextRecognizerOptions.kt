// Stand-in for ML Kit's Latin-script recogniser options (ML Kit is not served): the options name the
// tesseract language data the stand-in reads with (Debian's tesseract-ocr-eng for Latin script).
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor(internal val tesseractLanguage: String) {
    companion object {
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions("eng")
    }
}
