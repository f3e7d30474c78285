/*
 * Runs the settings DAO load on the DAO's own dispatcher, suspending the caller until it finishes.
 */
package unnamed

import ai.content.generator.writer.assistant.settings.SettingsViewModel
import kotlinx.coroutines.withContext

suspend fun loadSettings(viewModel: SettingsViewModel) {
    withContext(viewModel.dao.dispatcher) {
        viewModel.dao.load()
    }
}
