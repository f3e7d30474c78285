package unnamed

import ai.content.generator.writer.assistant.models.ApiChatAnswer
import ai.content.generator.writer.assistant.models.ContentModeration
import ai.content.generator.writer.assistant.models.ModerationResponse
import ai.content.generator.writer.assistant.models.OpenAIRequest
import com.google.firebase.Firebase
import com.google.firebase.functions.functions
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * The client of the AI server: its Firebase Functions callables. Requests go out as the JSON of
 * their models; a failed call or an unreadable answer gives null, never an exception.
 */
object OpenAIApi {
    /** The chat completion callable: an OpenAIRequest in, an OpenAI chat completion out. */
    const val CHAT_COMPLETION_CALLABLE = "chatCompletion"

    /** The moderation callable: a ContentModeration in, a ModerationResponse out. */
    const val MODERATION_CALLABLE = "moderation"

    private val json = Json {
        explicitNulls = false
        ignoreUnknownKeys = true
    }

    /** The answer to [request], read by ChatAnswerCallback; null when the call fails. */
    suspend fun createChatCompletion(request: OpenAIRequest): ApiChatAnswer? =
        suspendCancellableCoroutine { continuation ->
            Firebase.functions
                .getHttpsCallable(CHAT_COMPLETION_CALLABLE)
                .call(toCallableData(json.encodeToJsonElement(OpenAIRequest.serializer(), request)))
                .addOnCompleteListener(ChatAnswerCallback(continuation))
        }

    /** The moderation verdict on [request]'s input; null when the call fails or the answer cannot be read. */
    suspend fun createModeration(request: ContentModeration): ModerationResponse? =
        suspendCancellableCoroutine { continuation ->
            Firebase.functions
                .getHttpsCallable(MODERATION_CALLABLE)
                .call(toCallableData(json.encodeToJsonElement(ContentModeration.Serializer, request)))
                .addOnCompleteListener { task ->
                    val response = if (task.isSuccessful) {
                        runCatching {
                            json.decodeFromJsonElement(ModerationResponse.serializer(), toJson(task.result.data))
                        }.also { it.exceptionOrNull()?.let(Logs::error) }.getOrNull()
                    } else {
                        Logs.error(task.exception)
                        null
                    }
                    Logs.debug("moderation task.result: $response")
                    continuation.resume(response)
                }
        }

    /** JSON as a callable takes it: maps, lists, strings, numbers, booleans and null. */
    private fun toCallableData(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { toCallableData(it.value) }
        is JsonArray -> element.map { toCallableData(it) }
        is JsonPrimitive -> when {
            element.isString -> element.content
            element.booleanOrNull != null -> element.booleanOrNull
            element.intOrNull != null -> element.intOrNull
            element.longOrNull != null -> element.longOrNull
            else -> element.doubleOrNull
        }
    }

    /** A callable's answer as JSON, for the models' serializers. */
    private fun toJson(data: Any?): JsonElement = when (data) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(data.entries.associate { it.key.toString() to toJson(it.value) })
        is List<*> -> JsonArray(data.map { toJson(it) })
        is Boolean -> JsonPrimitive(data)
        is Number -> JsonPrimitive(data)
        else -> JsonPrimitive(data.toString())
    }
}
