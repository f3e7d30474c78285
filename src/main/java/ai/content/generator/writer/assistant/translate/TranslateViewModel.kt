package ai.content.generator.writer.assistant.translate

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.DataStoreManager
import unnamed.Language
import unnamed.LanguageState
import unnamed.TextTranslator
import unnamed.TranslationType
import unnamed.ip4

@SuppressLint("StaticFieldLeak")
class TranslateViewModel(
    dataStoreManager: DataStoreManager,
    private val translationRepository: TextTranslator,
    context: Context,
) : ViewModel() {

    private val languageState = MutableStateFlow<LanguageState?>(null)

    /**
     * translations only gates the first emission, since its value is ignored by the lambda.
     */
    val uiState = combine(
        dataStoreManager.translationLanguages,
        languageState,
        dataStoreManager.translationSettings,
        translationRepository.translations,
    ) { state1, state2, state3, state4 ->
        (state1 != null && state2 != null && state3 != null)
    }

    /**
     * This does nothing while languageState holds null, its initial value.
     */
    fun translate(textToTranslate: String, caller: TranslationType, l: Long?) {
        languageState.value?.let {
            // The source language is built from the current languageState and marked as custom.
            val from = Language(it.displayName, it.languageCode, isCustom = true)
            // This runs in GlobalScope, so the translation keeps going after this ViewModel is
            // cleared.
            val job = GlobalScope.launch {
                translationRepository.translateWithGoogle(textToTranslate, from, caller, l, true)
            }
            val logger = ip4.a
            logger.h("~!")
            logger.a("translateWithGoogle CALLED inside TranslateViewModel: $job")
        }
    }
}
