/*
 * Builds and shows the translation popup for the answer in the WriteFragment's current UI state.
 * The labels start with "Original", followed by one entry per stored translation, showing its
 * language name and formatted creation date. The icons mirror them: an undo icon first, then one
 * service logo per translation. This keeps both lists index-aligned for showPowerMenu, and
 * TranslationMenuCallback receives the selection along with the answer.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteFragment
import kotlinx.coroutines.flow.first

class ShowTranslationMenuLambda(
    private val fragment: WriteFragment
) {
    suspend operator fun invoke() {
        // first() suspends until the state flow emits once and uses that single snapshot; with no
        // history item there is nothing to translate, so no menu is shown.
        val answer = fragment.viewModel.uiState.first().historyItem ?: return
        AnalyticsLogger.logEvent("show_translation_menu_${fragment.analyticsTag}")
        val menuItems = mutableListOf("Original") // The first item is the original text
        // A null translation list adds nothing, leaving only the "Original" entry, so the menu
        // still opens.
        menuItems += answer.answerTranslations?.map { item ->
            "${item.translatedLanguageName} (${formatDate(item.created, fragment.requireContext(), false)})"
        } ?: emptyList()
        val translationServiceIcons: List<Int> =
            answer.answerTranslations?.map { item ->
                val service = item.service
                // Only GOOGLE_TRANSLATE gets its own logo; every other source, present or future,
                // falls back to the Microsoft logo.
                when {
                    service == TranslationSource.GOOGLE_TRANSLATE -> R.drawable.ic_google_translate_logo
                    else -> R.drawable.microsoft_translator_logo
                }
            } ?: emptyList()

        // Text currently shown in the answer view
        val restoredContent = fragment.binding.answerText.text.toString()

        // A translation is shown instead of the original answer
        if (answer.answer != restoredContent) {
            // Index + 1 because index 0 is the "Original" item
            val selectedIndex = answer.answerTranslations
                ?.indexOfFirst { item -> item.translatedText == fragment.binding.answerText.text.toString() }
                ?.plus(1)
        }

        // The undo icon sits at index 0 beside "Original", so with two translations there are
        // three labels and three icons, and item i always matches icon i.
        val menuIcons = listOf(R.drawable.ic_undo) + translationServiceIcons

        // Translation menu anchored to the translate button
        UiHelpers.showPowerMenu(
            header = fragment.getString(R.string.translation_menu_header),
            context = fragment.requireContext(),
            lifecycle = fragment.o(),
            items = menuItems,
            icons = menuIcons,
            itemCheckMarkResource = R.drawable.ic_baseline_done_24,
            textColorAttr = R.attr.colorOnSurface,
            anchor = fragment.binding.translateButton,
            placement = PopupPosition.LEFT_BOTTOM,
            textGravity = 3,
            onItemSelected = TranslationMenuCallback(2, fragment, answer)
        )
    }
}
