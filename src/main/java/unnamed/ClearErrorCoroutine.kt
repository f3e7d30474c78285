/*
 * Shows the error from a ContentResult for one second, then clears it.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteViewModel
import kotlinx.coroutines.delay

suspend fun WriteViewModel.clearError(errorProvider: ContentResult) {
    errorMessage.value = errorProvider.error
    delay(1000)
    errorMessage.value = null
}
