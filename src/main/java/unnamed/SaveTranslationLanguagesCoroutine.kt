/*
 * Asks the translation repository to estimate tokens for the chosen language codes. It then
 * reports the outcome in a snackbar anchored on the navigation activity.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.global.NavigationActivity
import ai.content.generator.writer.assistant.settings.SettingsFragment

suspend fun SettingsFragment.saveTranslationLanguagesCoroutine(languages: List<Language>) {
val isTokenEstimated = translationRepository.estimateTokens(languages.map { it.languageCode })
isTokenEstimated.onSuccess {
    (requireActivity() as NavigationActivity).withNavigationAnchor().apply {
        // Names are joined with commas, so English and French give "English, French". An empty
        // selection shows the auto-language string instead.
        val languageList = if (languages.isNotEmpty()) languages.joinToString(", ") { it.name } else getString(R.string.language_auto)
        showSnackbarWithActionOrDismiss(R.string.token_estimate_success, R.drawable.ic_translation, languageList, 1, snackbarHost = viewLifecycleOwner)
    }
}
// On failure the snackbar shows the failure title with no argument text.
isTokenEstimated.onFailure {
    (requireActivity() as NavigationActivity).withNavigationAnchor().showSnackbarWithActionOrDismiss(R.string.token_estimate_failed_title, 2131231157, null, 1, textColor = 2131099765, snackbarHost = viewLifecycleOwner)
}
}
