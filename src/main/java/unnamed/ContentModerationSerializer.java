/*
 * Converts ContentModeration objects to and from kotlinx.serialization formats through one shared
 * serializer instance. The static initializer creates INSTANCE first and then a descriptor that
 * names the model class and holds a single optional element, input, whose serializer
 * childSerializers gives as nullable String. deserialize walks the decoder's element indices,
 * keeps the last input value and a bit mask of the fields it has seen, and builds the object from
 * both. serialize opens a structure and lets ContentModeration.write$Self fill it.
 */
package unnamed;

import ai.content.generator.writer.assistant.models.ContentModeration;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ContentModerationSerializer implements GeneratedSerializer<ContentModeration> {
    public static final ContentModerationSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor, so deserialize and serialize
     * use the same element layout.
     */
    private static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public ContentModeration deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        beginStructure.decodeSequentially();
        // i2 keeps the loop running until the decoder reports the end. i records seen fields, one
        // bit per element index.
        int i2 = 1;
        int i = 0;
        String obj = null;
        while (i2 != 0) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 is CompositeDecoder.DECODE_DONE, the signal that no elements remain.
            if (decodeElementIndex == -1) {
                i2 = 0;
            } else if (decodeElementIndex == 0) {
                // The previous value is passed in as the old value. If input appears twice, the
                // later value wins and bit 0 stays set.
                obj = (String) beginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, obj);
                i |= 1;
            } else {
                // The descriptor has only element 0, so any other index is rejected rather than
                // skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Example: an empty input yields mask 0 and a null string, while {"input": null} yields
        // mask 1 and a null string.
        return new ContentModeration(i, obj, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, ContentModeration contentModeration) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        ContentModeration.write$Self(contentModeration, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    private ContentModerationSerializer() {
    }

    static {
        ContentModerationSerializer contentModerationSerializer = new ContentModerationSerializer();
        INSTANCE = contentModerationSerializer;
        // The descriptor takes the serializer itself, so INSTANCE must exist before this line. The
        // count 1 matches the single addElement call below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.ContentModeration", contentModerationSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("input", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
