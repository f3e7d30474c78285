// Stand-in for Play Billing's Purchase (com.android.billingclient:billing, not served): read from
// the purchase's JSON as Play sends it ("purchaseState" 0 = purchased, 4 = pending).
package com.android.billingclient.api

import org.json.JSONObject

/**
 * Play's Purchase is built from this JSON together with its signature and offers getSignature;
 * this one takes the JSON alone.
 */
class Purchase internal constructor(val originalJson: String) {
    private val json = JSONObject(originalJson)

    val orderId: String? get() = json.optString("orderId").ifEmpty { null }

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            ?: listOfNotNull(json.optString("productId").ifEmpty { null })

    val quantity: Int get() = json.optInt("quantity", 1)

    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))

    val purchaseTime: Long get() = json.optLong("purchaseTime")

    val purchaseState: Int
        get() = when (json.optInt("purchaseState", 1)) {
            4 -> PurchaseState.PENDING
            else -> PurchaseState.PURCHASED
        }

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)

    override fun equals(other: Any?): Boolean = other is Purchase && other.originalJson == originalJson

    override fun hashCode(): Int = originalJson.hashCode()

    override fun toString(): String = "Purchase. Json: $originalJson"

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
