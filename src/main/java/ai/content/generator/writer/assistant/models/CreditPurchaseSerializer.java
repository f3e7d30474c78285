/*
 * Reads and writes GenieUser.CreditPurchase values with kotlinx.serialization through one shared
 * INSTANCE and a static descriptor of five optional elements: orderId, date, credits, sku and
 * quantity. deserialize loops over the decoder's element indices, decodes each into a nullable
 * local with a String, Long or Integer serializer, and records the elements seen as bits of a mask
 * passed to the CreditPurchase constructor. serialize opens a structure and delegates field output
 * to CreditPurchase.write$Self. The element order in the descriptor drives the index tests in
 * deserialize and the array order in childSerializers, so a reorder must touch all three.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CreditPurchaseSerializer implements GeneratedSerializer<GenieUser.CreditPurchase> {

    public static final CreditPurchaseSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Set first because the descriptor below is constructed with INSTANCE.
        INSTANCE = new CreditPurchaseSerializer();
        // The count 5 must match the five addElement calls.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.GenieUser.CreditPurchase", INSTANCE, 5);
        // Optional elements let a purchase missing, say, sku still decode, with that bit left
        // clear.
        generatedDescriptor.addElement("orderId", true);
        generatedDescriptor.addElement("date", true);
        generatedDescriptor.addElement("credits", true);
        generatedDescriptor.addElement("sku", true);
        generatedDescriptor.addElement("quantity", true);
        descriptor = generatedDescriptor;
    }

    private CreditPurchaseSerializer() {
    }

    @Override
    public GenieUser.CreditPurchase deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        compositeDecoder.decodeSequentially();
        // Declared ahead of the others, but quantity is still element 4 and sets bit 16.
        Integer quantity = null;
        boolean reading = true;
        // Example: input with orderId, credits and quantity gives 1 | 4 | 16 = 21.
        int mask = 0;
        String orderId = null;
        String date = null;
        Long credits = null;
        String sku = null;
        while (reading) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements in this structure.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    orderId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, orderId);
                    mask |= 1;
                } else if (elementIndex == 1) {
                    date = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, date);
                    mask |= 2;
                } else if (elementIndex == 2) {
                    // credits is decoded as a Long, while quantity uses IntSerializer.
                    credits = (Long) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, LongSerializer.INSTANCE, credits);
                    mask |= 4;
                } else if (elementIndex == 3) {
                    sku = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, sku);
                    mask |= 8;
                } else {
                    // Only index 4 gets past this test; anything beyond 0 to 4 is rejected as an
                    // unknown field.
                    if (elementIndex != 4) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    quantity = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, quantity);
                    mask |= 16;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Mask first, then the five values in descriptor order.
        return new GenieUser.CreditPurchase(mask, orderId, date, credits, sku, quantity, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, GenieUser.CreditPurchase creditPurchase) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Throws before encoding starts if the purchase is null, naming it "value".
        Intrinsics.checkNotNullParameter(creditPurchase, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        GenieUser.CreditPurchase.write$Self(creditPurchase, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] childSerializers() {
        // One nullable serializer per element, in descriptor order, consistent with the decode
        // calls.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
