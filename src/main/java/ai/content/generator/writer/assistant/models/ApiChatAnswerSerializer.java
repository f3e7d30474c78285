/*
 * Converts ApiChatAnswer values to and from any kotlinx.serialization format through one shared
 * INSTANCE and a static descriptor of seven optional elements. deserialize reads the element
 * indices the decoder reports, decodes each into a nullable local with its own serializer, and
 * records in a bit mask which ones appeared before building the ApiChatAnswer. serialize opens a
 * structure and lets ApiChatAnswer.write$Self emit the fields. The addElement order, the case
 * numbers in deserialize and the positions in childSerializers must stay aligned, because index i
 * names the same field in all three.
 */
package ai.content.generator.writer.assistant.models;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ApiChatAnswerSerializer implements GeneratedSerializer<ApiChatAnswer> {
    public static final ApiChatAnswerSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor constructor
        // receives INSTANCE; swapping these lines would hand it null.
        INSTANCE = new ApiChatAnswerSerializer();
        // The 7 is the element count and must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.ApiChatAnswer", INSTANCE, 7);
        // The true flag marks each element optional, so input that lacks a key still decodes and
        // that field's mask bit stays clear.
        generatedDescriptor.addElement("text", true);
        generatedDescriptor.addElement("choices", true);
        generatedDescriptor.addElement("created", true);
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("model", true);
        generatedDescriptor.addElement("object", true);
        generatedDescriptor.addElement("usage", true);
        descriptor = generatedDescriptor;
    }

    /**
     * Private, so the static INSTANCE remains the only instance.
     */
    private ApiChatAnswerSerializer() {
    }

    @Override
    public ApiChatAnswer deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Slot 1 of the model's child serializer array handles the choices list, and
        // childSerializers reads the same slot, so both directions treat list items alike.
        KSerializer[] serializers = ApiChatAnswer.$childSerializers;
        compositeDecoder.decodeSequentially();
        // Bit i is set once element i has been read; input holding only text and usage gives 1 |
        // 64 = 65.
        int mask = 0;
        String text = null;
        List choices = null;
        Long created = null;
        String id = null;
        String model = null;
        String objectType = null;
        ApiChatAnswer.Usage usage = null;
        boolean reading = true;
        while (reading) {
            // The decoder returns -1 when the structure has no more elements, which ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The value read so far is passed back in, so a key repeated in the input
                    // reaches the decoder along with what was read before.
                    text = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, text);
                    mask |= 1;
                    break;
                case 1:
                    choices = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, serializers[1], choices);
                    mask |= 2;
                    break;
                case 2:
                    created = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, created);
                    mask |= 4;
                    break;
                case 3:
                    id = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, id);
                    mask |= 8;
                    break;
                case 4:
                    model = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, model);
                    mask |= 16;
                    break;
                case 5:
                    objectType = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, objectType);
                    mask |= 32;
                    break;
                case 6:
                    usage = (ApiChatAnswer.Usage) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, UsageSerializer.INSTANCE, usage);
                    mask |= 64;
                    break;
                default:
                    // An index outside 0 to 6 is an element the descriptor does not define, so
                    // decoding aborts.
                    throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop has consumed every element and before the
        // result is built.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes first so the constructor receives, next to the seven values, which of them
        // the input actually carried.
        return new ApiChatAnswer(mask, text, choices, created, id, model, objectType, usage, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ApiChatAnswer apiChatAnswer) {
        // Both arguments are checked before encoding starts; a null value fails with a message
        // that calls it "value".
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(apiChatAnswer, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Field output is delegated to the model class, framed by the begin and end calls around
        // it.
        ApiChatAnswer.write$Self(apiChatAnswer, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] serializers = ApiChatAnswer.$childSerializers;
        // Each element serializer is wrapped as nullable to match the nullable decode calls, in
        // descriptor order: text, choices, created, id, model, object, usage.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[1]), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(UsageSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Returns the shared empty array, since no type-argument serializers are involved.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
