// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing, not served): a
// one-time product as the stand-in's catalogue computes it from the product id (see BillingClient).
package com.android.billingclient.api

class ProductDetails internal constructor(
    val productId: String,
    val productType: String,
    val name: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    override fun toString(): String =
        "ProductDetails{productId='$productId', productType='$productType', name='$name', " +
            "formattedPrice='${oneTimePurchaseOfferDetails?.formattedPrice}'}"
}
