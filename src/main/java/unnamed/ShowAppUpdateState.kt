package unnamed

import ai.content.generator.writer.assistant.models.GenieUser

/**
 * versionInfo and user may be null; destination is always required.
 */
data class ShowAppUpdateState(
    val versionInfo: VersionInfo?,
    val user: GenieUser?,
    val destination: Destination,
)
