package unnamed

import kotlinx.coroutines.flow.first

/** Goes through the translate credit gate when a translation source is stored, then finishes the setup. */
suspend fun TranslationSetupFragment.setupTranslation() {
    if (!autoTranslateEnabled.value) {
        finishSetup()
        return
    }

    // Only the first stored value is read; valueOf throws if the string names no TranslationSource
    // constant.
    val snapshot = dataStoreManager.translationSourceFlow.first()
    val autoEnabled = TranslationSource.valueOf(snapshot) != TranslationSource.NONE

    if (autoEnabled) {
        translateCredits(this, dataStoreManager, info.textToTranslate, info.caller, info.historyItemId)
        finishSetup()
    } else {
        finishSetup()
    }
}
