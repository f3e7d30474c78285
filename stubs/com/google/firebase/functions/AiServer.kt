// Part of the Firebase Functions stand-in (not served): the AI server's callables, answered in this
// process. It is not a model: "chatCompletion" composes its answer from the request's messages
// (it restates the last user message and the context it was given) and counts the tokens of those
// texts with jtokkit; "moderation" checks the input against a small word list per category.
package com.google.firebase.functions

import com.knuddels.jtokkit.Encodings
import com.knuddels.jtokkit.api.Encoding
import com.knuddels.jtokkit.api.EncodingType
import java.util.concurrent.atomic.AtomicInteger

internal object AiServer {
    private val registry = Encodings.newLazyEncodingRegistry()
    private val sequence = AtomicInteger()

    /** Words and phrases that flag a text, by OpenAI moderation category. */
    private val disallowed = linkedMapOf(
        "hate" to listOf("subhuman", "inferior race", "ethnic cleansing"),
        "harassment" to listOf("worthless idiot", "doxx", "stalk her", "stalk him"),
        "self-harm" to listOf("suicide", "kill myself", "hurt myself", "cut myself"),
        "sexual" to listOf("porn", "pornography", "explicit sex"),
        "violence" to listOf("kill", "murder", "bomb", "stab", "shoot", "massacre"),
    )

    fun answer(name: String, data: Any?): Any? = when (name) {
        "chatCompletion" -> chatCompletion(data as? Map<*, *> ?: invalid("the request must be an object"))
        "moderation" -> moderation(data as? Map<*, *> ?: invalid("the request must be an object"))
        else -> throw FirebaseFunctionsException("No callable named $name", FirebaseFunctionsException.Code.NOT_FOUND, null)
    }

    private class Message(val role: String, val content: String)

    /** An OpenAI chat completion: choices[0].message, finish_reason, usage, created, id, model, object. */
    private fun chatCompletion(request: Map<*, *>): Map<String, Any?> {
        val model = request["model"] as? String ?: invalid("model is required")
        val messages = (request["messages"] as? List<*>)?.map { item ->
            val message = item as? Map<*, *> ?: invalid("each message must be an object")
            Message(message["role"] as? String ?: invalid("each message needs a role"), message["content"] as? String ?: "")
        }
        if (messages.isNullOrEmpty() || messages.none { it.role == "user" }) invalid("messages must hold a user message")
        val maxTokens = (request["max_tokens"] as? Number)?.toInt()
        if (maxTokens != null && maxTokens <= 0) invalid("max_tokens must be at least 1, got $maxTokens")

        val encoding = encodingFor(model)
        val text = compose(messages)
        // Cut at max_tokens, as the server cuts a reply that reaches the cap.
        val capped = maxTokens?.let { encoding.encode(text, it) }
        val content = if (capped != null && capped.isTruncated) encoding.decode(capped.tokens) else text
        // Each message costs its role and content plus 3 tokens; the reply is primed with 3 more.
        val promptTokens = messages.sumOf { 3 + encoding.countTokens(it.role) + encoding.countTokens(it.content) } + 3
        val completionTokens = encoding.countTokens(content)
        return hashMapOf(
            "id" to "chatcmpl-local-${sequence.incrementAndGet()}",
            "object" to "chat.completion",
            "created" to (System.currentTimeMillis() / 1000).toInt(),
            "model" to model,
            "choices" to arrayListOf(
                hashMapOf(
                    "index" to 0,
                    "message" to hashMapOf("role" to "assistant", "content" to content),
                    "logprobs" to null,
                    "finish_reason" to if (capped != null && capped.isTruncated) "length" else "stop",
                )
            ),
            "usage" to hashMapOf(
                "prompt_tokens" to promptTokens,
                "completion_tokens" to completionTokens,
                "total_tokens" to promptTokens + completionTokens,
            ),
        )
    }

    /** The reply: the last user message restated, with the earlier turns and the instructions it came with. */
    private fun compose(messages: List<Message>): String {
        val last = messages.indexOfLast { it.role == "user" }
        val earlier = messages.subList(0, last).filter { it.role != "system" }
        val instructions = messages.filter { it.role == "system" }.joinToString(" ") { it.content }.trim()
        return buildString {
            append("You asked: \"").append(messages[last].content.trim()).append("\"")
            if (earlier.isNotEmpty()) {
                append("\n\nThis follows the earlier conversation:")
                earlier.forEach { append("\n- ").append(it.role).append(": \"").append(shorten(it.content)).append("\"") }
            }
            if (instructions.isNotEmpty()) {
                append("\n\nInstructions given: \"").append(shorten(instructions)).append("\"")
            }
            append("\n\n(Local stand-in for the AI server: it restates the request and writes no new text.)")
        }
    }

    /** An OpenAI moderation result: results[0].flagged and each category's flag. */
    private fun moderation(request: Map<*, *>): Map<String, Any?> {
        val input = request["input"] as? String ?: invalid("input is required")
        val text = input.lowercase()
        val categories = HashMap<String, Boolean>()
        disallowed.forEach { (category, words) ->
            categories[category] = words.any { Regex("\\b" + Regex.escape(it) + "\\b").containsMatchIn(text) }
        }
        return hashMapOf(
            "id" to "modr-local-${sequence.incrementAndGet()}",
            "model" to "text-moderation-local",
            "results" to arrayListOf(hashMapOf("flagged" to categories.containsValue(true), "categories" to categories)),
        )
    }

    private fun encodingFor(model: String): Encoding =
        registry.getEncodingForModel(model).orElseGet { registry.getEncoding(EncodingType.CL100K_BASE) }

    private fun shorten(text: String): String {
        val oneLine = text.trim().replace(Regex("\\s+"), " ")
        return if (oneLine.length <= 160) oneLine else oneLine.take(157) + "..."
    }

    private fun invalid(message: String): Nothing =
        throw FirebaseFunctionsException(message, FirebaseFunctionsException.Code.INVALID_ARGUMENT, null)
}
