// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing, not served): a
// one-time product as the stand-in's catalogue computes it from the product id (see BillingClient).
package com.android.billingclient.api

import org.json.JSONObject

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String, val offerToken: String)

    /** The product as Play's JSON describes it (this catalogue gives no packageName). */
    val json: JSONObject
        get() = JSONObject().put("productId", productId).put("type", productType).put("name", name)

    /** Play's token for these details, sent back with a buy request. */
    val detailsToken: String get() = "details:$productId"

    /** Play's serialized document id; "" as this catalogue has none. */
    val serializedDocId: String get() = json.optString("serializeDocid")

    override fun toString(): String =
        "ProductDetails{productId='$productId', productType='$productType', name='$name', " +
            "formattedPrice='${oneTimePurchaseOfferDetails?.formattedPrice}'}"
}
