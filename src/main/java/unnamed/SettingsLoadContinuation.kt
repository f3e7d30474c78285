/*
 * Runs the settings view model's dao execute call and suspends until it returns.
 */
package unnamed

import ai.content.generator.writer.assistant.settings.SettingsViewModel

suspend fun SettingsLoadContinuation(viewModel: SettingsViewModel) {
    viewModel.dao.execute()
}
