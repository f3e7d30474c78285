/*
 * Serializable pairing of a store product id with its credit amount.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PackageToBuy(
    val productId: String,
    val credits: Long
)
