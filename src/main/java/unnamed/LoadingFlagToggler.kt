/*
 * Sets isProcessing to true, suspends the caller for two seconds, then sets it back to false.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteViewModel
import kotlinx.coroutines.delay

class LoadingFlagToggler(private val viewModel: WriteViewModel) {

    suspend fun toggle() {
        viewModel.isProcessing.value = true
        delay(2000)
        viewModel.isProcessing.value = false
    }
}
