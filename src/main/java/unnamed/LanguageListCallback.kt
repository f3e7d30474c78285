package unnamed

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The translate sheet's languages as they come (BranchedCallback kind 8, which cannot compile
 * yet): the service's icon, the rows, and the translate button, which is on only while a language
 * is selected and translates into it. [kind] is the merged callback's kind (8).
 */
class LanguageListCallback(
    val kind: Int,
    private val binding: FragmentTranslateBinding,
    private val fragment: TranslateFragment
) : (List<LanguageState>) -> Unit {

    override fun invoke(list: List<LanguageState>) {
        // The service comes from the first row; no rows give the other service's icon.
        val service = list.firstOrNull()?.service
        val google = service == TranslationSource.GOOGLE_TRANSLATE
        binding.serviceIcon.setImageResource(if (google) 2131231166 else 2131231364)
        binding.serviceIcon.setColorFilter(color(if (google) 2130969895 else 2130968867, fragment))
        val selected = list.firstOrNull { it.isSelected }
        binding.translateButton.isEnabled = selected != null
        binding.translateButton.alpha = if (selected != null) 1.0f else 0.33f
        (binding.recyclerView.adapter as TranslationItemAdapter).submitList(list)
        binding.translateButton.setOnClickListener { translate(service, selected) }
    }

    /**
     * On the device through the view model (free; the model is downloaded if needed), or by the AI
     * service (charged in credits for the tokens the server counts, the sheet's estimate when it
     * counts none). Both keep going after the sheet is closed, and store the translation with the
     * history item unless the text is a question being written.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun translate(service: TranslationSource?, language: LanguageState?) {
        language ?: return
        val info = fragment.info
        when (service) {
            TranslationSource.GOOGLE_TRANSLATE ->
                fragment.translateViewModel.translate(info.textToTranslate, info.caller, info.historyItemId)
            TranslationSource.OPEN_AI -> {
                val translator = fragment.textTranslator
                GlobalScope.launch {
                    translator.translateText(
                        info.textToTranslate,
                        Language(language.displayName, language.languageCode),
                        info.requiredTokens,
                        info.caller,
                        info.historyItemId
                    )
                }
            }
            else -> return
        }
        fragment.dismiss()
    }
}
