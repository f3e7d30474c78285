/*
 * Reads and writes ApiChatAnswer.Usage, three optional nullable integer token counts, with
 * kotlinx.serialization through one shared INSTANCE and a static descriptor. deserialize loops
 * over the decoder's element indices, decodes each count with IntSerializer into a local, sets a
 * mask bit for each count seen and builds a Usage from mask and counts. serialize frames the
 * structure and delegates field output to Usage.write$Self. ApiChatAnswerSerializer uses INSTANCE
 * for its usage element, so this descriptor is also nested inside the answer's.
 */
package ai.content.generator.writer.assistant.models;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class UsageSerializer implements GeneratedSerializer<ApiChatAnswer.Usage> {

    public static final UsageSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Assigned before the descriptor, which is constructed with INSTANCE.
        INSTANCE = new UsageSerializer();
        // Three elements, matching the addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.ApiChatAnswer.Usage", INSTANCE, 3);
        // Keys use the snake_case names completion_tokens, prompt_tokens and total_tokens.
        generatedDescriptor.addElement("completion_tokens", true);
        generatedDescriptor.addElement("prompt_tokens", true);
        generatedDescriptor.addElement("total_tokens", true);
        descriptor = generatedDescriptor;
    }

    private UsageSerializer() {
    }

    @Override
    public ApiChatAnswer.Usage deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        // Example: input with completion_tokens and total_tokens gives 1 | 4 = 5; all three give
        // 7.
        int mask = 0;
        Integer completionTokens = null;
        Integer promptTokens = null;
        Integer totalTokens = null;
        boolean reading = true;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 ends the loop once the decoder runs out of elements.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    completionTokens = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, completionTokens);
                    mask |= 1;
                } else if (elementIndex == 1) {
                    promptTokens = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, promptTokens);
                    mask |= 2;
                } else {
                    // Indices other than 0, 1 and 2 abort decoding with UnknownFieldException.
                    if (elementIndex != 2) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    // Nothing here derives one count from the others; total_tokens is taken only
                    // as read, or left null if absent.
                    totalTokens = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, totalTokens);
                    mask |= 4;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Mask first, then the three counts in descriptor order.
        return new ApiChatAnswer.Usage(mask, completionTokens, promptTokens, totalTokens, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ApiChatAnswer.Usage usage) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null Usage fails here before the encoder is touched.
        Intrinsics.checkNotNullParameter(usage, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ApiChatAnswer.Usage.write$Self(usage, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // Three nullable Int serializers, in descriptor order.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
