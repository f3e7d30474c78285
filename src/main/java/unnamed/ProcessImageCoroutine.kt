/*
 * Awaits the recognizer's processing task for the image and returns its result.
 */
package unnamed

import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.tasks.await

suspend fun TextRecognitionHelper.processImage(image: InputImage): Any {
    return recognizer.process(image).await()
}
