/*
 * Models a moderation request carrying one optional input string, serialized through a delegating
 * serializer object rather than a generated one.
 */
package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import unnamed.ContentModerationSerializer

@Keep
@Serializable(with = ContentModeration.Serializer::class)
data class ContentModeration(
    val input: String? = null
) {
    // The serializer is unnamed.ContentModerationSerializer; these are the members it reads, as
    // the serialization plugin would write them.
    object Serializer : KSerializer<ContentModeration> by ContentModerationSerializer.INSTANCE

    /**
     * Builds an instance from input alone; the seen count and marker arguments are ignored.
     */
    constructor(seen: Int, input: String?, marker: Any?) : this(input)

    companion object {
        @JvmStatic
        fun `write$Self`(self: ContentModeration, output: CompositeEncoder, desc: SerialDescriptor) {
            // Writes input as element 0 on every call, even when null, so the encoder always
            // receives the field.
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.input)
        }
    }
}
