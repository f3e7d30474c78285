package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.internal.mlkit_vision_text_common.zzro
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextRecognitionHelper(val context: Context) {
    // Built from the default options; falls back to the factory's executor when the options have none
    val recognizer: TextRecognizerImpl = run {
        val options = RecognizerOptions.DEFAULT
        val factory = ComponentRegistry.getInstance().get(RecognizerFactory::class.java) as RecognizerFactory
        val task = factory.taskMap.get(options) as RecognizerTask
        val executor = options.executor ?: factory.executorSelector.executorProvider.get() as Executor
        TextRecognizerImpl(task, executor, zzro.zzb(options.loggingLibraryName()), options)
    }
    /**
     * PDFBox resources must be loaded from this context before any PDFBox call.
     */
    init {
        PDFBoxResourceLoader.init(context)
    }

    /**
     * Runs on the IO dispatcher because Tasks.await blocks the calling thread until recognition
     * ends; any failure comes back as a failed Result instead of being thrown.
     */
    suspend fun recognizeText(bitmap: Bitmap, imageRotation: Int): Result<Text> = withContext(Dispatchers.IO) {
        return@withContext runCatching {
            Tasks.await(recognizer.process(InputImage.fromBitmap(bitmap, imageRotation)))
        }
    }
}
