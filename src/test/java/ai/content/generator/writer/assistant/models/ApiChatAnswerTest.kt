/*
 * Decodes a chat-completion JSON reply into ApiChatAnswer with its serializer. It checks how the
 * JSON keys map to its properties and how the answer text is chosen and trimmed. It also checks
 * that encoding and then decoding gives back an equal object.
 */
package ai.content.generator.writer.assistant.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiChatAnswerTest {
    /**
     * With ignoreUnknownKeys, any key that ApiChatAnswer does not declare is skipped instead of
     * making the decode throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun readsAChatCompletionAnswerThroughItsSerializers() {
        val answer = json.decodeFromString(
            ApiChatAnswer.serializer(),
            """{"id":"c1","object":"chat.completion","created":1700000000,"model":"m",
               "choices":[{"index":0,"finish_reason":"stop","message":{"role":"assistant","content":"  Hello there \n"}}],
               "usage":{"completion_tokens":3,"prompt_tokens":7,"total_tokens":10}}"""
        )
        // The first choice's content "  Hello there \n" comes back with its surrounding spaces and
        // newline removed.
        assertEquals("Hello there", answer.answer)
        assertEquals("chat.completion", answer.objectX)
        assertEquals("stop", answer.choices!!.single().finishReason)
        assertEquals(ApiChatAnswer.Usage(3, 7, 10), answer.usage)
        assertEquals(answer, json.decodeFromString(ApiChatAnswer.serializer(), json.encodeToString(ApiChatAnswer.serializer(), answer)))
    }

    @Test
    fun answerPrefersTheFirstChoiceAndTurnsBlankIntoNull() {
        // The first choice wins even when its content is only spaces, so the answer is null
        // although text holds "fallback". Without choices, text is used, trimmed.
        val blank = json.decodeFromString(ApiChatAnswer.serializer(), """{"text":"fallback","choices":[{"message":{"content":"  "}}]}""")
        assertNull(blank.answer)
        assertEquals("fallback", json.decodeFromString(ApiChatAnswer.serializer(), """{"text":" fallback "}""").answer)
    }
}
