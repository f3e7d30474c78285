package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * The app's JSON settings for what it reads from remote config and stores as text (ViewBindingLambda
 * kind 5).
 */
object JsonConfig {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val json = Json(builderAction = ViewBindingLambda.INSTANCE_5 as JsonBuilder.() -> Unit)
}
