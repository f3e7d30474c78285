package unnamed

import kotlinx.serialization.json.Json

/** The app's JSON settings for what it reads from remote config and stores as text. */
object JsonConfig {
    @JvmField
    val json = Json { ignoreUnknownKeys = true }
}
