package ai.content.generator.writer.assistant.models;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializer;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.LongSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.StringSerializer;
import unnamed.UnknownFieldException;
import unnamed.gu5;
import unnamed.xw2;

/**
 * Singleton serializer for GenieUser.CreditPurchase, with five optional elements.
 */
public final class CreditPurchaseSerializer implements GeneratedSerializer {

    public static final CreditPurchaseSerializer INSTANCE;
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Must come before the descriptor, whose constructor is given INSTANCE.
        INSTANCE = new CreditPurchaseSerializer();
        // The count 5 must match the addElement calls. Their order sets the indices 0 to 4 used by
        // the branches, the mask bits, the constructor arguments and childSerializers.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.GenieUser.CreditPurchase", INSTANCE, 5);
        generatedDescriptor.addElement("orderId", true);
        generatedDescriptor.addElement("date", true);
        // credits is read as a Long and quantity as an Integer. Changing either type means
        // changing its branch cast and its childSerializers entry too.
        generatedDescriptor.addElement("credits", true);
        generatedDescriptor.addElement("sku", true);
        generatedDescriptor.addElement("quantity", true);
        descriptor = generatedDescriptor;
    }

    private CreditPurchaseSerializer() {
    }

    @Override
    public GenieUser.CreditPurchase deserialize(Decoder decoder) {
        Intrinsics.o(decoder, "decoder");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.c(serialDescriptor);
        compositeDecoder.j();
        // The locals are declared in a different order from the elements. Only the index in each
        // branch and the constructor argument order matter.
        Integer quantity = null;
        boolean reading = true;
        // Bit n marks element n as read, e.g. orderId, credits and quantity give 1 | 4 | 16 = 21.
        int mask = 0;
        String orderId = null;
        String date = null;
        Long credits = null;
        String sku = null;
        while (reading) {
            int elementIndex = compositeDecoder.l(serialDescriptor);
            // -1 ends reading. Missing fields stay null.
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    orderId = (String) compositeDecoder.k(serialDescriptor, 0, StringSerializer.a, orderId);
                    mask |= 1;
                } else if (elementIndex == 1) {
                    date = (String) compositeDecoder.k(serialDescriptor, 1, StringSerializer.a, date);
                    mask |= 2;
                } else if (elementIndex == 2) {
                    credits = (Long) compositeDecoder.k(serialDescriptor, 2, LongSerializer.a, credits);
                    mask |= 4;
                } else if (elementIndex == 3) {
                    sku = (String) compositeDecoder.k(serialDescriptor, 3, StringSerializer.a, sku);
                    mask |= 8;
                } else {
                    // Indices past 4 throw instead of being skipped.
                    if (elementIndex != 4) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    quantity = (Integer) compositeDecoder.k(serialDescriptor, 4, IntSerializer.a, quantity);
                    mask |= 16;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.a(serialDescriptor);
        return new GenieUser.CreditPurchase(mask, orderId, date, credits, sku, quantity, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, GenieUser.CreditPurchase creditPurchase) {
        Intrinsics.o(encoder, "encoder");
        Intrinsics.o(creditPurchase, "value");
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.c(serialDescriptor);
        GenieUser.CreditPurchase.write$Self(creditPurchase, compositeEncoder, serialDescriptor);
        compositeEncoder.a(serialDescriptor);
    }

    /**
     * Bridge for the untyped interface. Other value types throw ClassCastException.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (GenieUser.CreditPurchase) value);
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{gu5.l0(StringSerializer.a), gu5.l0(StringSerializer.a), gu5.l0(LongSerializer.a), gu5.l0(StringSerializer.a), gu5.l0(IntSerializer.a)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return xw2.d;
    }
}
