package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import com.google.firebase.database.IgnoreExtraProperties
import kotlinx.serialization.Serializable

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
    @Serializable
    data class CreditPurchase(
        val orderId: String? = null,
        val date: String? = null,
        val credits: Long? = null,
        val sku: String? = null,
        val quantity: Int? = null
    )

}
