/*
 * Groups nullable version info and user with a required navigation back-stack entry.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import androidx.navigation.NavBackStackEntry

data class ShowAppUpdateState(
    val versionInfo: AppVersionInfo?,
    val user: GenieUser?,
    val destination: NavBackStackEntry,
)
