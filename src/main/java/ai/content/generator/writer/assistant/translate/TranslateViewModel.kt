/*
 * Holds the translation screen's state. A selected source language, set by callers, is merged with
 * the stored favorite languages, the stored translation service and the translator's results into
 * the UI state. translate() sends text off for translation from that language.
 */
package ai.content.generator.writer.assistant.translate

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import unnamed.DataStoreManager
import unnamed.Language
import unnamed.LanguageState
import unnamed.TextTranslator
import unnamed.TranslationType
import unnamed.Logs
import unnamed.loadLanguages

@HiltViewModel
@SuppressLint("StaticFieldLeak")
class TranslateViewModel @Inject constructor(
    dataStoreManager: DataStoreManager,
    val translationRepository: TextTranslator,
    @ApplicationContext context: Context,
) : ViewModel() {

    /**
     * Stays null until a caller sets a language. While it is null, translate() does nothing and
     * loadLanguages receives null as the selection.
     */
    val languageState = MutableStateFlow<LanguageState?>(null)

    /**
     * translations is combined only so that each new result recomputes the state; its value is
     * ignored.
     */
    val uiState = combine(
        dataStoreManager.translationLanguages,
        languageState,
        dataStoreManager.translationSettings,
        translationRepository.translations,
    ) { favorites, selectedLanguage, service, _ ->
        loadLanguages(service, this, selectedLanguage, favorites)
    }

    fun translate(textToTranslate: String, caller: TranslationType, historyItemId: Long?) {
        languageState.value?.let {
            val from = Language(it.displayName, it.languageCode, isCustom = true)
            // The job is not tied to viewModelScope, so clearing this ViewModel does not cancel a
            // translation already started.
            val job = GlobalScope.launch {
                translationRepository.translateWithGoogle(textToTranslate, from, caller, historyItemId, true)
            }
            val logger = Logs.tree
            logger.tag("~!")
            logger.debug("translateWithGoogle CALLED inside TranslateViewModel: $job")
        }
    }
}
