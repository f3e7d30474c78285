/*
 * TranslateFragment extension that asks the repository about the chosen language and shows an
 * informational snackbar on success or a red warning snackbar on failure.
 */
package unnamed

import ai.content.generator.writer.assistant.R

suspend fun TranslateFragment.translationStatusCoroutine(selectedLanguage: LanguageState) {
    // The request holds one code, the selected language's.
    val result = translationRepository.estimateTokens(listOf(selectedLanguage.languageCode))

    if (result.isSuccess) {
        showSnackbar(
            view = binding.rootLayout,
            message = R.string.translation_info,
            actionIconResId = R.drawable.ic_translate,
            messageArg = selectedLanguage.displayName,
            snackBarType = 1,
            duration = 3000,
            actionListener = snackbarAction,
        )
    }

    // A failed Result always carries an exception, so exactly one of the two snackbars appears.
    if (result.exceptionOrNull() != null) {
        showSnackbar(
            view = binding.rootLayout,
            message = R.string.translation_warning,
            actionIconResId = R.drawable.outline_warning_24,
            snackBarType = 1,
            backgroundColor = R.color.red,
            duration = 3000,
            actionListener = snackbarAction,
        )
    }
}
