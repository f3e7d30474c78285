// Stand-in for ML Kit's TextRecognizer (ML Kit is not served); the client TextRecognition.getClient
// gives hands the image on to Debian's tesseract (see internal/TextRecognizerImpl.kt).
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

interface TextRecognizer {
    fun process(image: InputImage): Task<Text>
}
