/*
 * Fetches and activates Remote Config, then decodes genie_version_info into AppVersionInfo and
 * publishes it on the activity's stateFlow. A decode failure is logged and publishes null, while a
 * failed fetch throws out of the await to the caller.
 */
package unnamed

import ai.content.generator.writer.assistant.global.NavigationActivity
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

suspend fun CoroutineScope.checkVersion(context: NavigationActivity) {

    val remoteConfig = Firebase.remoteConfig

    remoteConfig.fetchAndActivate().await()
    val json = remoteConfig.getString("genie_version_info")
    val appVersionInfo = runCatching {
        JsonConfig.json.decodeFromString(AppVersionInfo.serializer(), json)
    }.onFailure {
        AnalyticsLogger.error("Could not fetch AppVersionInfo from remote config", it)
    }
        .getOrNull()

    context.stateFlow.value = appVersionInfo



}
