/*
 * Extracts text from a bitmap using the fragment's recognizer and its current progress value, then
 * updates the write screen depending on the result. On success, the text goes in at the cursor and
 * a usage event is logged. On failure, the message is shown as a tooltip. Both paths reset
 * progress to 0 and disable translation.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteFragment
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ImageTextRecognizer(
    private val fragment: WriteFragment,
    private val bitmap: Bitmap,
    private val binding: WriteFragmentBinding,
    private val index: Int
) {

    suspend fun recognize() {
        val recognizer = fragment.textRecognizer
        val progress = fragment.progressState.value
        val result = extractText(recognizer, bitmap, progress)

        result.getOrNull()?.let { recognizedText ->
            binding.editText.text.insert(binding.editText.selectionStart, recognizedText)
            WriteFragment.hideImageResult(fragment)
            fragment.progressState.value = 0
            // The log job runs in GlobalScope, so recognize() neither waits for it nor cancels it.
            GlobalScope.launch(Dispatchers.IO) {
                 logMediaEventJob(index, fragment, recognizedText)
            }
            fragment.viewModel.setTranslationEnabled(false)
        }

        result.exceptionOrNull()?.let { e ->
            fragment.showRailTooltip(binding.editRailQuestion, e.message.orEmpty())
            fragment.setImageOverlayVisible(false, null, null)
            fragment.progressState.value = 0
            fragment.viewModel.setTranslationEnabled(false)
        }
    }
}
