package unnamed

import kotlinx.serialization.Serializable

/**
 * The update prompt's settings, as remote config `genie_version_info` gives them: whether to show
 * the dialog, the newest and the lowest still-allowed version codes, and the dialog's texts (when
 * absent, the prompt's own).
 */
@Serializable
data class AppVersionInfo(
    val showDialog: Boolean = false,
    val currentVersion: Int = 0,
    val minimumVersion: Int = 0,
    val title: String? = null,
    val message: String? = null
)
