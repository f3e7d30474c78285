/*
 * Converts GenieUser objects to and from kotlinx.serialization's encoded form, using one
 * 30-element descriptor whose element order fixes the indices used everywhere else. Reading opens
 * a structure, loops over element indices to fill locals, and records in a bit mask which elements
 * were seen; it then passes the values and the mask to a GenieUser constructor. Writing opens the
 * same structure and lets GenieUser.write$Self emit the fields. Element n must be the n-th name in
 * the static block, the n-th entry of childSerializers and case n of the decode switch.
 */
package unnamed;

import ai.content.generator.writer.assistant.models.GenieUser;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GenieUserSerializer implements GeneratedSerializer {
   /**
    * Declared before descriptor because static fields start up in textual order; swapping the two
    * would build the descriptor with a null serializer reference. The private constructor makes
    * this the only instance.
    */
   public static final GenieUserSerializer INSTANCE = new GenieUserSerializer();
   /**
    * Built empty here; the static block then adds all 30 elements, matching the count given.
    */
   private static final PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("ai.content.generator.writer.assistant.models.GenieUser", INSTANCE, 30);

   private GenieUserSerializer() {}

   /**
    * Entries follow element order: 0 to 24 are nullable (strings, longs and GenieUser's own
    * serializer at 19), 25 to 27 are plain booleans, and 28 and 29 are non-null strings.
    */
   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(StringSerializer.INSTANCE),
         SerializerUtils.nullable(GenieUser.$childSerializers[19]),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         SerializerUtils.nullable(LongSerializer.INSTANCE),
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         BooleanSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE
      };
   }

   @Override
   public GenieUser deserialize(Decoder decoder) {
      // A null decoder fails here with an exception before any input is read.
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = this.getDescriptor();
      // Paired with the endStructure call after the loop, which closes this same structure.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Only entry 19 of this table is used below.
      KSerializer[] childSerializers = GenieUser.$childSerializers;
      // The return value is not used, so decoding always goes through the index loop below, which
      // accepts elements in any order.
      composite.decodeSequentially();
      // bit n is set once element n has been read
      int mask = 0;
      // Defaults for elements the input leaves out: false for the three flags and null for
      // everything else, including 28 and 29, whose serializers are non-null.
      boolean consumedFreeCredits = false;
      boolean isUserBlocked = false;
      // True while elements remain; the end marker clears it and stops the loop.
      boolean endOfData = true;
      boolean isUserDeleted = false;
      String userId = null;
      String firstName = null;
      String lastName = null;
      String displayName = null;
      String initials = null;
      String profilePictureUrl = null;
      String email = null;
      Long credits = null;
      Long registeredEpochMs = null;
      String registered = null;
      Long lastSeenEpochMs = null;
      String lastSeen = null;
      String networkCountry = null;
      String deviceLanguage = null;
      String device = null;
      String androidVersion = null;
      String appVersion = null;
      String deviceCountry = null;
      String googleAccountId = null;
      List purchaseHistory = null;
      Long totalCreditsPurchased = null;
      Long totalCreditsConsumed = null;
      Long creditsUsedChat = null;
      Long creditsUsedWrite = null;
      Long creditsUsedTranslate = null;
      String blockingDate = null;
      String deletedDate = null;

      while (endOfData) {
         // Gives the next element index present in the input, or -1 once none remain.
         int index = composite.decodeElementIndex(descriptor);
         switch (index) {
            // -1 is CompositeDecoder.DECODE_DONE, the only way out of the loop.
            case -1:
               endOfData = false;
               break;
            case 0:
               // The current local goes in as the previous value, so a repeated element can build
               // on it. The bit set for element n is 1 << n, here 1.
               userId = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, userId);
               mask |= 1;
               break;
            case 1:
               firstName = (String) composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, firstName);
               mask |= 2;
               break;
            case 2:
               lastName = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, lastName);
               mask |= 4;
               break;
            case 3:
               displayName = (String) composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, displayName);
               mask |= 8;
               break;
            case 4:
               initials = (String) composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, initials);
               mask |= 16;
               break;
            case 5:
               profilePictureUrl = (String) composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, profilePictureUrl);
               mask |= 32;
               break;
            case 6:
               email = (String) composite.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, email);
               mask |= 64;
               break;
            case 7:
               // Longs stay boxed, so an absent or null count remains null instead of becoming 0.
               credits = (Long) composite.decodeNullableSerializableElement(descriptor, 7, LongSerializer.INSTANCE, credits);
               mask |= 128;
               break;
            case 8:
               registeredEpochMs = (Long) composite.decodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, registeredEpochMs);
               mask |= 256;
               break;
            case 9:
               registered = (String) composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, registered);
               mask |= 512;
               break;
            case 10:
               lastSeenEpochMs = (Long) composite.decodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, lastSeenEpochMs);
               mask |= 1024;
               break;
            case 11:
               lastSeen = (String) composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, lastSeen);
               mask |= 2048;
               break;
            case 12:
               networkCountry = (String) composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, networkCountry);
               mask |= 4096;
               break;
            case 13:
               deviceLanguage = (String) composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, deviceLanguage);
               mask |= 8192;
               break;
            case 14:
               device = (String) composite.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, device);
               mask |= 16384;
               break;
            case 15:
               androidVersion = (String) composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, androidVersion);
               mask |= 32768;
               break;
            case 16:
               appVersion = (String) composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, appVersion);
               mask |= 65536;
               break;
            case 17:
               deviceCountry = (String) composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, deviceCountry);
               mask |= 131072;
               break;
            case 18:
               googleAccountId = (String) composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, googleAccountId);
               mask |= 262144;
               break;
            case 19:
               // The cast to List depends on the serializer taken from GenieUser's table returning
               // a list.
               purchaseHistory = (List) composite.decodeNullableSerializableElement(descriptor, 19, childSerializers[19], purchaseHistory);
               mask |= 524288;
               break;
            case 20:
               totalCreditsPurchased = (Long) composite.decodeNullableSerializableElement(descriptor, 20, LongSerializer.INSTANCE, totalCreditsPurchased);
               mask |= 1048576;
               break;
            case 21:
               totalCreditsConsumed = (Long) composite.decodeNullableSerializableElement(descriptor, 21, LongSerializer.INSTANCE, totalCreditsConsumed);
               mask |= 2097152;
               break;
            case 22:
               creditsUsedChat = (Long) composite.decodeNullableSerializableElement(descriptor, 22, LongSerializer.INSTANCE, creditsUsedChat);
               mask |= 4194304;
               break;
            case 23:
               creditsUsedWrite = (Long) composite.decodeNullableSerializableElement(descriptor, 23, LongSerializer.INSTANCE, creditsUsedWrite);
               mask |= 8388608;
               break;
            case 24:
               creditsUsedTranslate = (Long) composite.decodeNullableSerializableElement(descriptor, 24, LongSerializer.INSTANCE, creditsUsedTranslate);
               mask |= 16777216;
               break;
            case 25:
               // Elements 25 to 27 are read as plain booleans and cannot be null in the input.
               consumedFreeCredits = composite.decodeBooleanElement(descriptor, 25);
               mask |= 33554432;
               break;
            case 26:
               isUserBlocked = composite.decodeBooleanElement(descriptor, 26);
               mask |= 67108864;
               break;
            case 27:
               isUserDeleted = composite.decodeBooleanElement(descriptor, 27);
               mask |= 134217728;
               break;
            case 28:
               // Read as non-null strings, yet they remain null when the element is absent.
               blockingDate = composite.decodeStringElement(descriptor, 28);
               mask |= 268435456;
               break;
            case 29:
               deletedDate = composite.decodeStringElement(descriptor, 29);
               // Bit 29 (536870912) is the highest one set, so all 30 bits fit below an int's sign
               // bit. A fully read object yields mask 1073741823.
               mask |= 536870912;
               break;
            default:
               // Any index other than -1 and 0 to 29 stops decoding with UnknownFieldException
               // carrying that index.
               throw new UnknownFieldException(index);
         }
      }

      // Closes the structure before the object is built.
      composite.endStructure(descriptor);
      // Example: input holding only userId and credits gives mask = 1 | 128 = 129, and every other
      // argument keeps its initial null or false. The constructor receives this mask alongside the
      // values.
      return new GenieUser(
         mask, userId, firstName, lastName, displayName, initials, profilePictureUrl, email, credits, registeredEpochMs, registered, lastSeenEpochMs, lastSeen, networkCountry, deviceLanguage, device, androidVersion, appVersion, deviceCountry, googleAccountId, purchaseHistory, totalCreditsPurchased, totalCreditsConsumed, creditsUsedChat, creditsUsedWrite, creditsUsedTranslate, consumedFreeCredits, isUserBlocked, isUserDeleted, blockingDate, deletedDate, null
      );
   }

   /**
    * Bridges the untyped interface method; a value that is not a GenieUser fails the cast with
    * ClassCastException.
    */
   @Override
   public void serialize(Encoder encoder, Object value) {
      this.serialize(encoder, (GenieUser) value);
   }

   public void serialize(Encoder encoder, GenieUser value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = this.getDescriptor();
      // Despite its name, endStructure is the composite encoder; the structure it opens is closed
      // two lines later.
      CompositeEncoder endStructure = encoder.beginStructure(descriptor);
      // Field writing is handed to GenieUser.write$Self, which receives the same descriptor used
      // for decoding.
      GenieUser.write$Self(value, endStructure, descriptor);
      endStructure.endStructure(descriptor);
   }

   /**
    * No serializers are supplied for type parameters.
    */
   @Override
   public KSerializer[] typeParametersSerializers() {
      return SerializerArrays.EMPTY;
   }

   /**
    * Returns the single static descriptor, so reading and writing share one element table.
    */
   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   static {
      // Each element is added with optional set to true, so input may leave out any of the 30 and
      // decoding still succeeds. The call order gives element indices 0 to 29.
      descriptor.addElement("userId", true);
      descriptor.addElement("firstName", true);
      descriptor.addElement("lastName", true);
      descriptor.addElement("displayName", true);
      descriptor.addElement("initials", true);
      descriptor.addElement("profilePictureUrl", true);
      descriptor.addElement("email", true);
      descriptor.addElement("credits", true);
      descriptor.addElement("registeredEpochMs", true);
      descriptor.addElement("registered", true);
      descriptor.addElement("lastSeenEpochMs", true);
      descriptor.addElement("lastSeen", true);
      descriptor.addElement("networkCountry", true);
      descriptor.addElement("deviceLanguage", true);
      descriptor.addElement("device", true);
      descriptor.addElement("androidVersion", true);
      descriptor.addElement("appVersion", true);
      descriptor.addElement("deviceCountry", true);
      descriptor.addElement("googleAccountId", true);
      descriptor.addElement("purchaseHistory", true);
      descriptor.addElement("totalCreditsPurchased", true);
      descriptor.addElement("totalCreditsConsumed", true);
      descriptor.addElement("creditsUsedChat", true);
      descriptor.addElement("creditsUsedWrite", true);
      descriptor.addElement("creditsUsedTranslate", true);
      descriptor.addElement("consumedFreeCredits", true);
      descriptor.addElement("isUserBlocked", true);
      descriptor.addElement("isUserDeleted", true);
      descriptor.addElement("blockingDate", true);
      descriptor.addElement("deletedDate", true);
   }
}
