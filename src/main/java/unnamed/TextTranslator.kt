package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.models.ApiChatAnswer
import ai.content.generator.writer.assistant.models.ContentCheck
import ai.content.generator.writer.assistant.models.OpenAIRequest
import android.content.Context
import android.os.Bundle
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The translation repository: OpenAI translation (translateText) and on-device ML Kit translation
 * (translateWithGoogle, see TranslateTextCoroutine.kt), language detection, the downloaded
 * on-device models, and the translation state the screens show. Callers also know it as
 * TranslationRepository and TranslationManager.
 */
class TextTranslator(
    val apiClient: OpenAIApi,
    val preferences: DataStoreManager,
    val repository: GenieDao,
    val context: Context
) {
    /**
     * SupervisorJob keeps one failed child, such as the list fetch, from cancelling the event
     * logging.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val appInstance: RemoteModelManager = RemoteModelManager.getInstance()
    val languageIdentifier = LanguageIdentification.getClient()

    // Localized error/status messages
    val translationErrorMessage =
        context.getString(R.string.translate_error_message_6)
    val emptyTextMessage =
        context.getString(R.string.translation_cannot_be_empty_3)
    val failureMessage =
        context.getString(R.string.translation_failed_3)
    val networkErrorMessage =
        context.getString(R.string.translation_failed_4)

    /** The languages whose on-device model is downloaded ("en" always is). */
    val loadingState = MutableStateFlow<List<Language>>(emptyList())

    init {
        scope.launch {
            loadingState.value = ListFetcher(this@TextTranslator).fetch()
        }
    }

    val translateStateUiEvent = MutableStateFlow<TranslationRequest>(Idle)
    val translationState = MutableStateFlow<HistoryItem?>(null)

    /** The translation state, as the write screen and TranslateTextCoroutine name it. */
    val uiEvents: MutableStateFlow<TranslationRequest> get() = translateStateUiEvent

    /** The history item a translation was last saved to. */
    val lastSavedItem: StateFlow<HistoryItem?> get() = translationState

    /** The downloaded languages, as the translate sheet follows them. */
    val translations: StateFlow<List<Language>> get() = loadingState

    init {
        translateStateUiEvent
            .onEach { Logs.logger.debug(it.toString()) }
            .launchIn(scope)
    }

    /**
     * Deletes the downloaded on-device models of the given language codes (the settings' downloads
     * picker, which never offers "en", and the translate sheet) and refreshes loadingState. The
     * result is how many were deleted, or the first failure; ML Kit keeps the English model.
     */
    suspend fun estimateTokens(messages: List<Any>): Result<Int> = withContext(Dispatchers.IO) {
        runCatching {
            messages.map { it.toString() }.onEach { languageCode ->
                appInstance.deleteDownloadedModel(TranslateRemoteModel.Builder(languageCode).build()).await()
            }.size
        }.also { refreshState() }
    }

    suspend fun langCodeDefine(item: String): String? {
        return withContext(Dispatchers.IO) {
            languageIdentifier.identifyLanguage(item).await()
        }
    }

    /** The language of the text as ML Kit Language ID gives it ("und" when it cannot tell). */
    suspend fun detectLanguage(text: String): String? = langCodeDefine(text)

    /**
     * The downloaded on-device models, as languages named in the device's language, "en" among
     * them.
     */
    suspend operator fun invoke(): List<Language> =
        appInstance.getDownloadedModels(TranslateRemoteModel::class.java).await()
            .map { Language(Locale(it.language).displayName, it.language, true) }
            .sortedBy { it.displayName }

    /** Reads the downloaded models again into loadingState and returns them (empty on failure). */
    suspend fun refreshState(): List<Language> = withContext(Dispatchers.IO) {
        ListFetcher(this@TextTranslator).fetch().also { loadingState.value = it }
    }

    /** Whether the on-device model of the language is downloaded; false when the check fails. */
    suspend fun isModelDownloaded(language: Language): Boolean =
        BooleanBackgroundTask(this, TranslateRemoteModel.Builder(language.languageCode).build()).run()

    /**
     * Downloads the on-device model of the language code (the translate sheet's download button)
     * and refreshes loadingState; false when the download fails.
     */
    suspend fun fetchLanguage(languageCode: String): Boolean {
        val downloaded = AppInfo.tryOrNullSuspending(null) {
            appInstance.download(
                TranslateRemoteModel.Builder(languageCode).build(),
                DownloadConditions.Builder().build()
            ).await()
            true
        } ?: false
        refreshState()
        return downloaded
    }

    /**
     * On-device translation with ML Kit: TranslateTextCoroutine.kt's translateText, with the
     * history item's id before reDownloadModel as the translate sheet passes them.
     */
    suspend fun translateWithGoogle(
        text: String,
        language: Language,
        caller: TranslationType,
        historyItemId: Long?,
        reDownloadModel: Boolean
    ) = translateText(text, language, caller, reDownloadModel, historyItemId)

    /**
     * Idle is also the initial value, so after one second the UI event returns to its starting
     * state whether the call succeeded or failed.
     */
    suspend fun clearStatusAfterDelay() {
        delay(1000)
        translateStateUiEvent.value = Idle
    }

    suspend fun toggleFavoriteLanguage(language: LanguageState): Boolean {
        // Favorites are one string of display names joined by "||". Going through a set drops
        // duplicate names before it is saved back.
        val currentFavorites =
            preferences.openAiTranslateFavoritesFlow.first().split("||").toMutableSet()

        if (currentFavorites.contains(language.displayName)) {
            currentFavorites.remove(language.displayName)
        } else {
            currentFavorites.add(language.displayName)
        }

        preferences.saveString(
            preferences.openAiTranslateFavoritesPref,
            currentFavorites.joinToString("||")
        )
        // Returns the new state: true if the language was just added, false if it was just
        // removed.
        return currentFavorites.contains(language.displayName)
    }

    suspend fun translateText(
        sourceText: String,
        targetLang: Language,
        totalTokenLength: Int,
        sourceType: TranslationType,
        historyItemId: Long?
    ) {
        // The English display name keeps the prompt in English, e.g. "de" becomes "German"
        // whatever the device locale is.
        val targetLangName =
            java.util.Locale(
                targetLang.languageCode,
                ""
            ).getDisplayName(java.util.Locale.ENGLISH)

        val promptText =
            "Translate the text below in to $targetLangName\n\nText: \"\"\" \n$sourceText \n\"\"\""

        context.debugLog(message = "TRANSLATE AI totalTokenLength=$totalTokenLength")

        translateStateUiEvent.value = Translating(targetLang, sourceType)

        // Both checks run before either result is looked at, so a text with no detectable language
        // reports that error even when the content check would also reject it.
        val content: ContentCheck? = ModerationUtils.checkModeration(sourceText, apiClient)
        val langCode = langCodeDefine(sourceText)

        if (langCode.isNullOrBlank() || langCode == "und") {
            translateStateUiEvent.value = Failed(
                Throwable(translationErrorMessage),
                translationErrorMessage,
                targetLang,
                sourceType
            )
            clearStatusAfterDelay()
            return
        }

        if (content?.isAllowed == false) {
            translateStateUiEvent.value = Failed(
                Throwable("NotAllowedTranslation"),
                context.getString(R.string.translation_not_allowed),
                targetLang,
                sourceType
            )
            clearStatusAfterDelay()
            return
        }

        // This limit is read on every call, so a changed preference applies to the next request.
        val tokenLimit = preferences.translateTokenLimit.first().toInt()

        // A limit of exactly 14400 selects the 16k model; any other value uses the base model.
        // maxTokens is what remains of the limit after the prompt source, e.g. limit 4000 and 1200
        // source tokens leave 3000 for the answer.
        val request = OpenAIRequest(
            model = if (tokenLimit == 14400) "gpt-3.5-turbo-16k" else "gpt-3.5-turbo",
            messages = listOf(ContentMessage("user", promptText)),
            maxTokens = tokenLimit - TokenUtils.countTokens(sourceText),
            temperature = 0.3,
            stream = false,
            presencePenalty = 0.0,
            frequencyPenalty = 0.0,
            uid = SyncedUserRepository.userStore.value?.userId ?: ""
        )

        val log = Logs.logger
        log.tag("=======")
        log.debug("translateTextWithOpenAi: $request")
        // Request failures are caught here and become a TranslationError, so the caller never sees
        // the exception.
        val result = runCatching { apiClient.createChatCompletion(request) }
        result.exceptionOrNull()?.let { error ->
            log.error(error)
            translateStateUiEvent.value =
                Failed(error, failureMessage, targetLang, sourceType)
            clearStatusAfterDelay()
        }
        if (result.isFailure) return

        val response: ApiChatAnswer? = result.getOrNull()
        log.tag("======")
        log.debug("translateTextWithOpenAi ANSWER: $response")

        val legacyResult = response?.answer

        if (legacyResult.isNullOrBlank()) {
            val emptyError = Throwable("EmptyTranslation for request=$request")
            log.error(emptyError)
            // Language is detected again to choose the message: the translation error message if
            // detection now fails, the generic failure message otherwise.
            val detectedLang = langCodeDefine(sourceText)
            val message =
                if (detectedLang.isNullOrBlank()) translationErrorMessage else failureMessage
            translateStateUiEvent.value =
                Failed(emptyError, message, targetLang, sourceType)
            clearStatusAfterDelay()
            return
        }

        val usedTokens = response?.usage?.totalTokens
        if (usedTokens == null) {
            log.warn("request=$request", Throwable("usedTokensIsNull"))
        }

        val finishReason = response?.choices?.firstOrNull()?.finishReason
        if (finishReason == "length") {
            log.warn("request=$request", Throwable("StoppedTranslationDueToLength"))
        }

        // Credits come from the token usage the server reports; if that is missing, the caller's
        // totalTokenLength estimate is charged instead.
        val credits = TokenUtils.tokensToCredits(usedTokens ?: totalTokenLength)
        SyncedUserRepository.consumeCredits(credits, CreditType.TRANSLATE)

        // An undetected language is stored as an empty code instead of null.
        val sourceLangCode = langCodeDefine(sourceText) ?: ""
        val sourceLangName = Locale(sourceLangCode, "").displayName

        // CREATE_FRAGMENT_QUESTION results are never written to history. Other types are saved
        // only when a history item id is given, and a failed save publishes null to
        // translationState.
        if (sourceType != TranslationType.CREATE_FRAGMENT_QUESTION) {
            val translation = AnswerTranslation(
                System.currentTimeMillis(),
                TranslationSource.OPEN_AI,
                legacyResult,
                sourceLangCode,
                sourceLangName,
                targetLang.languageCode,
                targetLang.displayName
            )
            if (historyItemId != null) {
                val historyItem = repository.addTranslation(historyItemId, translation)
                if (historyItem == null) {
                    log.error(Throwable("addTranslationToItemFailedGoogle caller=$sourceType"))
                }
                translationState.value = historyItem
            }
        }

        translateStateUiEvent.value = Success(legacyResult, targetLang, sourceType)
        context.debugLog(message = "translateTextWithOpenAi tokens: $usedTokens credits: $credits")
        logTranslationEvent(sourceText, targetLang, sourceLangCode, TranslationSource.OPEN_AI)
        clearStatusAfterDelay()
    }

    companion object {
        fun logTranslationEvent(
            text: String,
            targetLanguage: Language,
            clipboardText: String?,
            source: TranslationSource
        ) {

            EventLogger.log(
                "translation",
                Bundle().apply {
                    putString("uid", SyncedUserRepository.userStore.value?.userId ?: "")
                    putString("source", source.name)
                    putLong("text_length", text.length.toLong())
                    putString("target_lang", targetLanguage.displayName)
                    putString("clipboard", clipboardText.orEmpty())
                    putLong("clipboard_size", text.length.toLong())
                }
            )
        }
    }
}
