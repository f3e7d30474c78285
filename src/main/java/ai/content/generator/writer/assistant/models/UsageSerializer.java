package ai.content.generator.writer.assistant.models;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.UnknownFieldException;
import unnamed.gu5;
import unnamed.xw2;

/**
 * Singleton serializer for ApiChatAnswer.Usage. All three token counts are optional integers.
 */
public final class UsageSerializer implements GeneratedSerializer {

    public static final UsageSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Assigned first because the descriptor constructor takes INSTANCE.
        INSTANCE = new UsageSerializer();
        // The count 3 must match the addElement calls. Their order sets the indices 0 to 2 used by
        // the branches and the mask bits.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.ApiChatAnswer.Usage", INSTANCE, 3);
        generatedDescriptor.addElement("completion_tokens", true);
        generatedDescriptor.addElement("prompt_tokens", true);
        generatedDescriptor.addElement("total_tokens", true);
        descriptor = generatedDescriptor;
    }

    private UsageSerializer() {
    }

    @Override
    public ApiChatAnswer.Usage deserialize(Decoder decoder) {
        Intrinsics.o(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
        compositeDecoder.j();
        // Bit n marks element n as read. All three present gives 1 | 2 | 4 = 7, and only
        // prompt_tokens gives 2.
        int mask = 0;
        Integer completionTokens = null;
        Integer promptTokens = null;
        Integer totalTokens = null;
        boolean reading = true;
        while (reading) {
            int elementIndex = compositeDecoder.l(serialDescriptor);
            // -1 ends reading. Absent counts stay null rather than zero.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    completionTokens = (Integer) compositeDecoder.k(serialDescriptor, 0, IntSerializer.a, completionTokens);
                    mask |= 1;
                } else if (elementIndex == 1) {
                    promptTokens = (Integer) compositeDecoder.k(serialDescriptor, 1, IntSerializer.a, promptTokens);
                    mask |= 2;
                } else {
                    // Indices past 2 throw UnknownFieldException.
                    if (elementIndex != 2) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    totalTokens = (Integer) compositeDecoder.k(serialDescriptor, 2, IntSerializer.a, totalTokens);
                    mask |= 4;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new ApiChatAnswer.Usage(mask, completionTokens, promptTokens, totalTokens, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ApiChatAnswer.Usage usage) {
        Intrinsics.o(encoder, "encoder");
        Intrinsics.o(usage, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        ApiChatAnswer.Usage.write$Self(usage, compositeEncoder, serialDescriptor);
        compositeEncoder.a(serialDescriptor);
    }

    /**
     * Bridge for the untyped interface. Values that are not Usage throw ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ApiChatAnswer.Usage) value);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{gu5.l0(IntSerializer.a), gu5.l0(IntSerializer.a), gu5.l0(IntSerializer.a)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return xw2.d;
    }
}
