/*
 * Builds the language picker's list from the stored language code and hands it to the fragment's
 * adapter. Ten fixed locales are listed, each with a flag, and an item is marked selected when its
 * code equals the stored value, so an unmatched value leaves none selected.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import kotlinx.coroutines.flow.first
import java.util.Locale

class LanguageSetupAction(private val fragment: AppLanguageFragment) {

	suspend fun execute() {
		val settingValue = fragment.dataStoreManager.languageFlow.first()

		// Indonesian uses the legacy Java code "in", so the stored value must be "in" for that
		// item to be selected.
		val items = listOf(
			ItemData(R.drawable.flag_en, Locale("en"), isSelected = settingValue == "en"),
			ItemData(R.drawable.flag_es, Locale("es"), isSelected = settingValue == "es"),
			ItemData(R.drawable.flag_fr, Locale("fr"), isSelected = settingValue == "fr"),
			ItemData(R.drawable.flag_de, Locale("de"), isSelected = settingValue == "de"),
			ItemData(R.drawable.flag_pt, Locale("pt"), isSelected = settingValue == "pt"),
			ItemData(R.drawable.flag_it, Locale("it"), isSelected = settingValue == "it"),
			ItemData(R.drawable.flag_nl, Locale("nl"), isSelected = settingValue == "nl"),
			ItemData(R.drawable.flag_ko, Locale("ko"), isSelected = settingValue == "ko"),
			ItemData(R.drawable.flag_ja, Locale("ja"), isSelected = settingValue == "ja"),
			ItemData(R.drawable.flag_id, Locale("in"), isSelected = settingValue == "in")
		)
		val adapter = fragment.adapterLazy.value
		adapter.submitItems(items)
	}
}
