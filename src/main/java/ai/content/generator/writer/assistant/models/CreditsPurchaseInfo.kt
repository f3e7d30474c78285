/*
 * Serializable credits purchase record; none of its four fields has a default, so decoding needs
 * each one present.
 */
package ai.content.generator.writer.assistant.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep

@Serializable
data class CreditsPurchaseInfo(
    val date: String,
    val orderId: String,
    val sku: String,
    val quantity: Int
)
