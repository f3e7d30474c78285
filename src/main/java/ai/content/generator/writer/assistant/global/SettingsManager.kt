package ai.content.generator.writer.assistant.global

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.tasks.await
import unnamed.DataStoreManager

internal object SettingsManager {
    /**
     * Fetches the remote config that the first screens of a fresh install read (offers, free
     * credits), so that it is ready before onboarding shows them.
     */
    suspend fun runStartupTasks() {
        Firebase.remoteConfig.fetchAndActivate().await()
    }

    /** Stores the install's language as the app language. */
    fun updateInstallSettings(dataStoreManager: DataStoreManager, language: String) {
        dataStoreManager.saveString(dataStoreManager.appLanguagePref, language)
    }
}
