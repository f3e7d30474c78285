package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The Boolean setting SettingsLoader reads, under that name: the chat's voice setting (answers are
 * read aloud), the one the chat screen reads as enabledFlow.
 */
val DataStoreManager.settingFlow: Flow<Boolean>
    get() = enableVoiceChatFlow
