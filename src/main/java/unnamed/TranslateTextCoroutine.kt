/*
 * Translates text on the device with ML Kit and reports each stage through uiEvents. The source
 * language is detected first. An undetected or unsupported language ends with a Failed event, and
 * a missing model without reDownloadModel ends with an Initializing event. Otherwise a translator
 * client downloads the model if needed, translates, and on success may attach an AnswerTranslation
 * record to a repository item. Every exit path calls clearStatusAfterDelay, and the translator is
 * closed once it has been created.
 */
package unnamed

import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.tasks.await
import java.util.Locale

suspend fun TextTranslator.translateText(
    extractedText: String,
    languageInfo: Language,
    requestedType: TranslationType,
    reDownloadModel: Boolean,
    modelTimestamp: Long?
) {
    uiEvents.value = Translating(
        languageInfo,
        requestedType
    )

    val result = detectLanguage(extractedText)
    // A null detection result skips fromLanguageTag, so sourceLanguage stays null and fails the
    // check below.
    val sourceLanguage = result?.let {
        TranslateLanguage.fromLanguageTag(it)
    }

    val translationError = Throwable("GoogleTranslationError")
    var translator: Translator? = null
    if (sourceLanguage.isNullOrBlank()) {
        Logs.logger.log(
            message = "$translationErrorMessage info=$languageInfo sourceLanguage=$sourceLanguage",
            error = translationError
        )
        uiEvents.value = Failed(
            error = translationError,
            userMsg = translationErrorMessage,
            info = languageInfo,
            caller = requestedType
        )
        clearStatusAfterDelay()
        return
    }

    val sourceLang = sourceLanguage

    // The detected tag must match one of the language codes ML Kit lists, otherwise the user sees
    // emptyTextMessage.
    val isSupported =
        TranslateLanguage.getAllLanguages().any { it == sourceLang }

    if (!isSupported) {
        Logs.logger.log(
            "$emptyTextMessage info=$languageInfo sourceLanguage=$sourceLanguage",
            translationError
        )
        uiEvents.value = Failed(
            error = translationError,
            userMsg = emptyTextMessage,
            info = languageInfo,
            caller = requestedType
        )
        clearStatusAfterDelay()
        return
    }

    // A null result is treated as a model that is not downloaded.
    val isModalDownloaded = AppInfo.tryOrNullSuspending(null) {
        isModelDownloaded(languageInfo)
    } ?: false
    // Without a model and without permission to download one, the call only reports Initializing
    // and returns.
    if (!isModalDownloaded && !reDownloadModel) {
        uiEvents.value = Initializing(
            languageInfo,
            requestedType
        )
        clearStatusAfterDelay()
        return
    }
    // Each branch ends with the awaited translate call, so its text becomes the success value. Any
    // exception from client creation, download or translation goes to onFailure.
    runCatching {
        translator = Translation.getClient(
            TranslatorOptions.Builder()
                .setSourceLanguage(sourceLang)
                .setTargetLanguage(languageInfo.languageCode)
                .build()
        )
        if (isModalDownloaded) {
            uiEvents.value = Translating(
                languageInfo,
                requestedType
            )
            translator?.translate(extractedText)?.await()
        } else {
            uiEvents.value = Downloading(
                languageInfo,
                requestedType
            )
            // This branch is reached only when reDownloadModel was true, and the download must
            // finish before translate runs.
            translator?.downloadModelIfNeeded()?.await()
            uiEvents.value = Translating(
                languageInfo,
                requestedType
            )
            translator?.translate(extractedText)?.await()
        }
    }.onFailure { error ->
        Logs.logger.logError(error)
        // An exception without a message shows a fixed retry hint instead.
        val message = error.message ?: ""
        uiEvents.value = Failed(
            error,
            if (message.isEmpty()) "unknown, try again later" else message,
            languageInfo,
            requestedType
        )
        translator?.close()
        clearStatusAfterDelay()
    }.onSuccess { translatedText ->
        if (translatedText.isNullOrBlank()) {
            val error = Throwable("Error, translation is empty. Info=$languageInfo text=$extractedText")
            Logs.logger.logError(error)
            uiEvents.value = Failed(error, failureMessage, languageInfo, requestedType)
            translator?.close()
            clearStatusAfterDelay()
            return@onSuccess
        }

        // Detection runs a second time to fill the record's language code and its English display
        // name.
        val detectedLanguage = detectLanguage(extractedText) ?: ""
        val displayName = Locale(detectedLanguage, "").getDisplayName(Locale.ENGLISH)
        // A record is stored only for callers other than CREATE_FRAGMENT_QUESTION, and only when
        // modelTimestamp names an item.
        if (requestedType != TranslationType.CREATE_FRAGMENT_QUESTION) {
            val currentTimeMillis = System.currentTimeMillis()
            val languageCode = languageInfo.languageCode
            val languageName = languageInfo.displayName
            val record = AnswerTranslation(
                currentTimeMillis,
                TranslationSource.GOOGLE_TRANSLATE,
                translatedText,
                detectedLanguage,
                displayName,
                languageCode,
                languageName
            )
            if (modelTimestamp != null) {
                val updatedItem = repository.addTranslationToItem(modelTimestamp, record)
                if (updatedItem == null) {
                    Logs.logger.logError(Throwable("addTranslationToItemFailedGoogle caller=$requestedType"))
                }
                // translationState is set even when the repository returned null.
                translationState.value = updatedItem
            }
        }

        // The UI gets the trimmed text, while the stored record keeps it untrimmed.
        uiEvents.value = Success(translatedText.trim(), languageInfo, requestedType)
        TextTranslator.logTranslationEvent(extractedText, languageInfo, sourceLang, TranslationSource.GOOGLE_TRANSLATE)
        translator?.close()
        clearStatusAfterDelay()
    }
}
