package ai.content.generator.writer.assistant.models;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.ContentMessage;
import unnamed.ContentMessageSerializer;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.UnknownFieldException;
import unnamed.gu5;
import unnamed.xw2;

/**
 * Singleton serializer for ApiChatAnswer.Choice, with four optional elements.
 */
public final class ChoiceSerializer implements GeneratedSerializer {

    public static final ChoiceSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Assigned before the descriptor, whose constructor is given INSTANCE.
        INSTANCE = new ChoiceSerializer();
        // The count 4 must match the addElement calls. Their order gives the indices 0 to 3 used
        // by the branches, the mask bits and childSerializers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.ApiChatAnswer.Choice", INSTANCE, 4);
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
        Intrinsics.o(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
        compositeDecoder.j();
        boolean reading = true;
        // Bit n marks element n as read, e.g. finish_reason and message only gives 1 | 8 = 9.
        int mask = 0;
        String finishReason = null;
        Integer index = null;
        String logprobs = null;
        ContentMessage contentMessage = null;
        while (reading) {
            int elementIndex = compositeDecoder.l(serialDescriptor);
            // -1 ends reading. Fields that were never read stay null.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    finishReason = (String) compositeDecoder.k(serialDescriptor, 0, StringSerializer.a, finishReason);
                    mask |= 1;
                } else if (elementIndex == 1) {
                    index = (Integer) compositeDecoder.k(serialDescriptor, 1, IntSerializer.a, index);
                    mask |= 2;
                } else if (elementIndex == 2) {
                    logprobs = (String) compositeDecoder.k(serialDescriptor, 2, StringSerializer.a, logprobs);
                    mask |= 4;
                } else {
                    // Any index other than 0 to 3 throws rather than being ignored.
                    if (elementIndex != 3) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    // message is decoded with ContentMessageSerializer, which matches slot 3 of
                    // childSerializers.
                    contentMessage = (ContentMessage) compositeDecoder.k(serialDescriptor, 3, ContentMessageSerializer.INSTANCE, contentMessage);
                    mask |= 8;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new ApiChatAnswer.Choice(mask, finishReason, index, logprobs, contentMessage, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ApiChatAnswer.Choice choice) {
        Intrinsics.o(encoder, "encoder");
        Intrinsics.o(choice, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        ApiChatAnswer.Choice.write$Self(choice, compositeEncoder, serialDescriptor);
        compositeEncoder.a(serialDescriptor);
    }

    /**
     * Bridge for the untyped interface. Other value types throw ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ApiChatAnswer.Choice) value);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{gu5.l0(StringSerializer.a), gu5.l0(IntSerializer.a), gu5.l0(StringSerializer.a), gu5.l0(ContentMessageSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return xw2.d;
    }
}
