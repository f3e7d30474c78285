/*
 * Holds a chat completion response, with nested Choice and Usage records, where every field is
 * optional and defaults to null, and reduces it to a single reply through answer. Each type hands
 * serialization to its own serializer instance. Each companion's write$Self writes the properties
 * as nullable elements at indexes 0 onward in declaration order, which must match the descriptor
 * those serializers use.
 */
package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer
import unnamed.ContentMessage
import unnamed.ContentMessageSerializer

@Keep
@Serializable(with = ApiChatAnswer.Serializer::class)
data class ApiChatAnswer(
    val text: String? = null,
    val choices: List<Choice>? = null,
    val created: Long? = null,
    val id: String? = null,
    val model: String? = null,
    val objectX: String? = null,
    val usage: Usage? = null
) {
    // The serializer is ApiChatAnswerSerializer; these are the members it reads, as the
    // serialization plugin would write them.
    object Serializer : KSerializer<ApiChatAnswer> by ApiChatAnswerSerializer.INSTANCE

    /**
     * Ignores seen and marker and passes the other seven values to the primary constructor.
     */
    constructor(
        seen: Int, text: String?, choices: List<Choice>?, created: Long?, id: String?, model: String?,
        objectX: String?, usage: Usage?, marker: Any?
    ) : this(text, choices, created, id, model, objectX, usage)

    companion object {
        // Holds one slot per property in declaration order, and only the choices slot, index 1,
        // has a serializer, the one for the list of Choice.
        @JvmField
        val `$childSerializers`: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ChoiceSerializer.INSTANCE), null, null, null, null, null)

        @JvmStatic
        fun `write$Self`(self: ApiChatAnswer, output: CompositeEncoder, desc: SerialDescriptor) {
            // Indexes 0 to 6 follow the constructor's property order, so reordering the properties
            // without changing these indexes would write values under the wrong elements.
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.text)
            output.encodeNullableSerializableElement(desc, 1, ListSerializer(ChoiceSerializer.INSTANCE), self.choices)
            output.encodeNullableSerializableElement(desc, 2, Long.serializer(), self.created)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.id)
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), self.model)
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), self.objectX)
            output.encodeNullableSerializableElement(desc, 6, UsageSerializer.INSTANCE, self.usage)
        }
    }

    /**
     * Takes the first choice's message content and falls back to text only when that content is
     * null. A blank result gives null, and anything else comes back trimmed. For example, no
     * choices with text " hi " gives "hi", while a first choice whose content is " " gives null
     * even when text is set.
     */
    val answer: String?
        get() {
            val content = choices?.firstOrNull()?.message?.content ?: text
            return if (content.isNullOrBlank()) null else content.trim()
        }

    @Keep
    @Serializable(with = Choice.Serializer::class)
    data class Choice(
        val finishReason: String? = null,
        val index: Int? = null,
        val logprobs: String? = null,
        val message: ContentMessage? = null
    ) {
        /**
         * Delegates to ChoiceSerializer.INSTANCE, the same serializer the parent's list serializer
         * uses for choices.
         */
        object Serializer : KSerializer<Choice> by ChoiceSerializer.INSTANCE

        constructor(
            seen: Int, finishReason: String?, index: Int?, logprobs: String?, message: ContentMessage?,
            marker: Any?
        ) : this(finishReason, index, logprobs, message)

        companion object {
            @JvmStatic
            fun `write$Self`(self: Choice, output: CompositeEncoder, desc: SerialDescriptor) {
                // message is the only element written with ContentMessageSerializer, and the other
                // three use built-in serializers at indexes 0 to 2.
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.finishReason)
                output.encodeNullableSerializableElement(desc, 1, Int.serializer(), self.index)
                output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.logprobs)
                output.encodeNullableSerializableElement(desc, 3, ContentMessageSerializer, self.message)
            }
        }
    }

    /**
     * Token counts are kept as received, and totalTokens is not computed from the other two.
     */
    @Keep
    @Serializable(with = Usage.Serializer::class)
    data class Usage(
        val completionTokens: Int? = null,
        val promptTokens: Int? = null,
        val totalTokens: Int? = null
    ) {
        object Serializer : KSerializer<Usage> by UsageSerializer.INSTANCE

        constructor(
            seen: Int, completionTokens: Int?, promptTokens: Int?, totalTokens: Int?,
            marker: Any?
        ) : this(completionTokens, promptTokens, totalTokens)

        companion object {
            @JvmStatic
            fun `write$Self`(self: Usage, output: CompositeEncoder, desc: SerialDescriptor) {
                output.encodeNullableSerializableElement(desc, 0, Int.serializer(), self.completionTokens)
                output.encodeNullableSerializableElement(desc, 1, Int.serializer(), self.promptTokens)
                output.encodeNullableSerializableElement(desc, 2, Int.serializer(), self.totalTokens)
            }
        }
    }
}
