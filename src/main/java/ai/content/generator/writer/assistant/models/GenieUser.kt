package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.builtins.serializer

@IgnoreExtraProperties
@Keep
@Serializable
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

        constructor(
            seen: Int, orderId: String?, date: String?, credits: Long?, sku: String?, quantity: Int?,
            marker: Any?
        ) : this(orderId, date, credits, sku, quantity)

        companion object {
            @JvmStatic
            fun `write$Self`(self: CreditPurchase, output: CompositeEncoder, desc: SerialDescriptor) {
                output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.orderId)
                output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.date)
                output.encodeNullableSerializableElement(desc, 2, Long.serializer(), self.credits)
                output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.sku)
                output.encodeNullableSerializableElement(desc, 4, Int.serializer(), self.quantity)
            }
        }
    }

}
