/*
 * Reads and writes ApiChatAnswer.Choice values with kotlinx.serialization, using one shared
 * INSTANCE and a static descriptor of four optional elements: finish_reason, index, logprobs and
 * message. deserialize loops over the indices the decoder reports, picks a branch through an
 * if-else chain, decodes each element into a nullable local and sets one mask bit per element
 * seen, then builds the Choice from the mask and values. serialize frames the structure and leaves
 * field output to Choice.write$Self. The descriptor order, the index tests and the
 * childSerializers positions all share one numbering.
 */
package ai.content.generator.writer.assistant.models;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.ContentMessage;
import unnamed.ContentMessageSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChoiceSerializer implements GeneratedSerializer<ApiChatAnswer.Choice> {

    public static final ChoiceSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Must come before the descriptor, whose constructor takes INSTANCE as its serializer.
        INSTANCE = new ChoiceSerializer();
        // Four elements; the count has to match the addElement calls below.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.ApiChatAnswer.Choice", INSTANCE, 4);
        // These names are the keys the format reads and writes, such as finish_reason, not the
        // Java local names.
        generatedDescriptor.addElement("finish_reason", true);
        generatedDescriptor.addElement("index", true);
        generatedDescriptor.addElement("logprobs", true);
        generatedDescriptor.addElement("message", true);
        descriptor = generatedDescriptor;
    }

    private ChoiceSerializer() {
    }

    @Override
    public ApiChatAnswer.Choice deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        boolean reading = true;
        // Example: input with only message and index gives 8 | 2 = 10.
        int mask = 0;
        String finishReason = null;
        Integer index = null;
        String logprobs = null;
        ContentMessage contentMessage = null;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal and ends the loop.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    finishReason = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, finishReason);
                    mask |= 1;
                } else if (elementIndex == 1) {
                    index = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, IntSerializer.INSTANCE, index);
                    mask |= 2;
                } else if (elementIndex == 2) {
                    logprobs = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, logprobs);
                    mask |= 4;
                } else {
                    // Every index other than 0 to 2 reaches this check, so 3 falls through to the
                    // message branch and any other value throws.
                    if (elementIndex != 3) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    // The message is decoded by ContentMessageSerializer.INSTANCE, the same
                    // serializer childSerializers lists at position 3.
                    contentMessage = (ContentMessage) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, ContentMessageSerializer.INSTANCE, contentMessage);
                    mask |= 8;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask tells the constructor which of the four elements were present in the input.
        return new ApiChatAnswer.Choice(mask, finishReason, index, logprobs, contentMessage, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ApiChatAnswer.Choice choice) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null Choice fails here, before any structure is opened on the encoder.
        Intrinsics.checkNotNullParameter(choice, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ApiChatAnswer.Choice.write$Self(choice, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // All four serializers are nullable, in the order finish_reason, index, logprobs, message,
        // matching the descriptor.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ContentMessageSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
