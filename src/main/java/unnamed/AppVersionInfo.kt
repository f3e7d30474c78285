package unnamed

import kotlinx.serialization.Serializable

/**
 * The update prompt's settings, as remote config `genie_version_info` gives them: whether to show
 * the dialog, the newest and the lowest still-allowed version codes, and the dialog's texts.
 */
@Serializable
data class AppVersionInfo(
    val showDialog: Boolean = false,
    val currentVersion: Int = 0,
    val minimumVersion: Int = 0,
    val title: String = "",
    val message: String = ""
)

/** What the update prompt decides on: the version info, the signed-in user, the screen shown. */
data class ShowAppUpdateState(
    val versionInfo: AppVersionInfo?,
    val user: ai.content.generator.writer.assistant.models.GenieUser?,
    val destination: androidx.navigation.NavBackStackEntry
)
