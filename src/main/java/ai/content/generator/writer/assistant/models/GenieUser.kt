/*
 * Holds one user's profile, device details, credit balance and usage, purchase history and block
 * or delete state as an immutable record, with a nested record for each credit purchase. Both
 * classes send kotlinx serialization through a Serializer object that delegates to another
 * serializer. Each also offers a constructor that takes a bitmask of decoded elements, and a
 * write$Self that encodes elements by fixed index. Both directions share one index order, 0 to 29
 * for a user and 0 to 4 for a purchase. So the field order, the child serializer slot, the seen
 * bit checks and the write calls must change together.
 */
package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import unnamed.GenieUserSerializer

@IgnoreExtraProperties
@Keep
@Serializable(with = GenieUser.Serializer::class)
data class GenieUser(
    val userId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayName: String? = null,
    val initials: String? = null,
    val profilePictureUrl: String? = null,
    val email: String? = null,

    val credits: Long? = null,

    val registeredEpochMs: Long? = null,
    val registered: String? = null,

    val lastSeenEpochMs: Long? = null,
    val lastSeen: String? = null,

    val networkCountry: String? = null,
    val deviceLanguage: String? = null,
    val device: String? = null,
    val androidVersion: String? = null,
    val appVersion: String? = null,
    val deviceCountry: String? = null,
    val googleAccountId: String? = null,

    val purchaseHistory: List<CreditPurchase>? = null,
    val totalCreditsPurchased: Long? = null,
    val totalCreditsConsumed: Long? = null,
    val creditsUsedChat: Long? = null,
    val creditsUsedWrite: Long? = null,
    val creditsUsedTranslate: Long? = null,
    val consumedFreeCredits: Boolean = false,

    val isUserBlocked: Boolean = false,
    val isUserDeleted: Boolean = false,
    val blockingDate: String = "",
    val deletedDate: String = "",
) {
    // The serializer is GenieUserSerializer; these are the members it reads, as the serialization
    // plugin would write them.
    @Suppress("UNCHECKED_CAST")
    object Serializer : KSerializer<GenieUser> by (GenieUserSerializer.INSTANCE as KSerializer<GenieUser>)

    /** The decoded elements; [seen] has bit n set for each element n read. Absent dates read as "". */
    constructor(
        seen: Int, userId: String?, firstName: String?, lastName: String?, displayName: String?,
        initials: String?, profilePictureUrl: String?, email: String?, credits: Long?,
        registeredEpochMs: Long?, registered: String?, lastSeenEpochMs: Long?, lastSeen: String?,
        networkCountry: String?, deviceLanguage: String?, device: String?, androidVersion: String?,
        appVersion: String?, deviceCountry: String?, googleAccountId: String?,
        purchaseHistory: List<CreditPurchase>?, totalCreditsPurchased: Long?, totalCreditsConsumed: Long?,
        creditsUsedChat: Long?, creditsUsedWrite: Long?, creditsUsedTranslate: Long?,
        consumedFreeCredits: Boolean, isUserBlocked: Boolean, isUserDeleted: Boolean,
        blockingDate: String?, deletedDate: String?, marker: Any?
    ) : this(
        userId, firstName, lastName, displayName, initials, profilePictureUrl, email, credits,
        registeredEpochMs, registered, lastSeenEpochMs, lastSeen, networkCountry, deviceLanguage, device,
        androidVersion, appVersion, deviceCountry, googleAccountId, purchaseHistory, totalCreditsPurchased,
        totalCreditsConsumed, creditsUsedChat, creditsUsedWrite, creditsUsedTranslate, consumedFreeCredits,
        isUserBlocked, isUserDeleted, if (seen and (1 shl 28) != 0) blockingDate ?: "" else "",
        if (seen and (1 shl 29) != 0) deletedDate ?: "" else ""
    )

    companion object {
        // Only slot 19, purchaseHistory's element, holds a serializer. The other 29 entries of the
        // 30 stay null.
        @JvmField
        val `$childSerializers`: Array<KSerializer<*>?> =
            arrayOfNulls<KSerializer<*>>(30).also { it[19] = ListSerializer(CreditPurchase.Serializer) }

        /** Writes each element that differs from its default, or every element when the format asks for defaults. */
        @JvmStatic
        fun `write$Self`(self: GenieUser, output: CompositeEncoder, desc: SerialDescriptor) {
            // A nullable field is written only when it is non-null or the format asks for
            // defaults. For example, a user with only userId and credits set writes just elements
            // 0 and 7 under a format that omits defaults.
            fun <T : Any> element(index: Int, serializer: KSerializer<T>, value: T?) {
                if (output.shouldEncodeElementDefault(desc, index) || value != null) {
                    output.encodeNullableSerializableElement(desc, index, serializer, value)
                }
            }
            // Booleans default to false, so false is written only when the format asks for
            // defaults.
            fun flag(index: Int, value: Boolean) {
                if (output.shouldEncodeElementDefault(desc, index) || value) output.encodeBooleanElement(desc, index, value)
            }
            // The dates default to "", so an empty date is omitted. The decoding constructor turns
            // an unread date back into "", so the round trip keeps the value.
            fun text(index: Int, value: String) {
                if (output.shouldEncodeElementDefault(desc, index) || value != "") output.encodeStringElement(desc, index, value)
            }
            // Indices run 0 to 29 in the primary constructor's parameter order, the same order the
            // decoding constructor takes. Swapping two numbers would encode one field's value
            // under another field's slot.
            element(0, String.serializer(), self.userId)
            element(1, String.serializer(), self.firstName)
            element(2, String.serializer(), self.lastName)
            element(3, String.serializer(), self.displayName)
            element(4, String.serializer(), self.initials)
            element(5, String.serializer(), self.profilePictureUrl)
            element(6, String.serializer(), self.email)
            element(7, Long.serializer(), self.credits)
            element(8, Long.serializer(), self.registeredEpochMs)
            element(9, String.serializer(), self.registered)
            element(10, Long.serializer(), self.lastSeenEpochMs)
            element(11, String.serializer(), self.lastSeen)
            element(12, String.serializer(), self.networkCountry)
            element(13, String.serializer(), self.deviceLanguage)
            element(14, String.serializer(), self.device)
            element(15, String.serializer(), self.androidVersion)
            element(16, String.serializer(), self.appVersion)
            element(17, String.serializer(), self.deviceCountry)
            element(18, String.serializer(), self.googleAccountId)
            // Builds a fresh list serializer over CreditPurchase.Serializer, the same kind that is
            // stored at $childSerializers[19].
            element(19, ListSerializer(CreditPurchase.Serializer), self.purchaseHistory)
            element(20, Long.serializer(), self.totalCreditsPurchased)
            element(21, Long.serializer(), self.totalCreditsConsumed)
            element(22, Long.serializer(), self.creditsUsedChat)
            element(23, Long.serializer(), self.creditsUsedWrite)
            element(24, Long.serializer(), self.creditsUsedTranslate)
            // Indices 25 to 27 are the three Boolean flags, which are written only when true
            // unless defaults are requested.
            flag(25, self.consumedFreeCredits)
            flag(26, self.isUserBlocked)
            flag(27, self.isUserDeleted)
            // Indices 28 and 29 match the seen bits the decoding constructor checks. A date
            // written here is read back unchanged, while an omitted one returns as "".
            text(28, self.blockingDate)
            text(29, self.deletedDate)
        }
    }

    /**
     * One purchase record. Unlike GenieUser it has no IgnoreExtraProperties, and all five fields
     * default to null.
     */
    @Keep
    @Serializable(with = CreditPurchase.Serializer::class)
    data class CreditPurchase(
        val orderId: String? = null,
        val date: String? = null,
        val credits: Long? = null,
        val sku: String? = null,
        val quantity: Int? = null
    ) {
        // The serializer is CreditPurchaseSerializer; these are the members it reads, as the
        // serialization plugin would write them.
        object Serializer : KSerializer<CreditPurchase> by CreditPurchaseSerializer.INSTANCE

        /**
         * No seen bit is checked here. Each value goes straight to the primary constructor, and
         * every field's default is already null.
         */
        constructor(
            seen: Int, orderId: String?, date: String?, credits: Long?, sku: String?, quantity: Int?,
            marker: Any?
        ) : this(orderId, date, credits, sku, quantity)

        companion object {
            @JvmStatic
            fun `write$Self`(self: CreditPurchase, output: CompositeEncoder, desc: SerialDescriptor) {
                // Unlike GenieUser's encoder, this one writes all five elements every time, nulls
                // included. A purchase with only sku set still encodes orderId, date, credits and
                // quantity as null.
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.orderId)
                output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.date)
                output.encodeNullableSerializableElement(desc, 2, Long.serializer(), self.credits)
                output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.sku)
                output.encodeNullableSerializableElement(desc, 4, Int.serializer(), self.quantity)
            }
        }
    }

}
