/*
 * Reads the first stored theme mode, applies it as the app's default night mode and reports a
 * readable label as a theme-change event; any exception is logged instead of thrown.
 */
package unnamed

import ai.content.generator.writer.assistant.global.GenieApp
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.flow.first

class ThemeSettingApplier(val app: GenieApp) {
    suspend fun applyThemeSetting() {
        try {
            val mode = app.dataStoreManager.getThemeModeObserver().first()
            AppCompatDelegate.setDefaultNightMode(mode)
            // The label is only for reporting; the raw mode has already been applied.
            val nightMode = when (mode) {
                1 -> "Light"
                2 -> "Dark"
                else -> "Automatic"
            }
            EventReporter.report(ThemeChangeEvent(nightMode))
        } catch (e: Exception) {
            Logs.e("Error changing theme setting", e)
        }
    }
}
