/*
 * Loads Play product details for the offers returned by fetchOffers and publishes offer and
 * details pairs to productsWithDetails. isConnected is set true at the start and reset to false on
 * both normal exits. Each of those exits first calls waitRemainingTime with runDuration and the
 * start and end instants.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.flow.update
import java.time.Instant

suspend fun BillingManager.queryProductDetails(runDuration: Boolean) {
    isConnected.update { true }
    val startedAt = Instant.now()
    val packagesToBuy = fetchOffers()

    if (packagesToBuy.isNullOrEmpty()) {
        val newTime = Instant.now()
        waitRemainingTime(runDuration, startedAt, newTime)
        isConnected.update { false }
        return
    }

    val productList = packagesToBuy.map {
        QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
    }
    val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
    val productDetailsResult = billingClient.queryProductDetails(params)
    // An empty result is only logged; execution continues and every offer is then paired with null
    // details.
    if (productDetailsResult.productDetailsList.isNullOrEmpty()) {
        Logs.error(
            "No products from Google Play. PackageToBuys: $packagesToBuy",
            Throwable(productDetailsResult.billingResult.debugMessage)
        )
    }

    // Offers keep their order; details are matched by productId, else null. For example, offers A
    // and B with only A returned give [A with details, B with null].
    val products = packagesToBuy.map {
        val details =
            productDetailsResult.productDetailsList?.find { item -> item.productId == it.productId }
        PackageWithPlayProduct(it, details)
    }
    // Published only if at least one offer matched; otherwise the previous productsWithDetails
    // value is left unchanged.
    val loadedProducts = if (products.any { it.details != null }) {
        EventLogger.log(NamedEvent("product_details_load_SUCCESS"))
        products
    } else {
        EventLogger.log(NamedEvent("product_details_load_FAILED"))
        null
    }
    loadedProducts?.let { productsWithDetails.value = it }

    val newTime = Instant.now()
    waitRemainingTime(runDuration, startedAt, newTime)
    isConnected.update { false }
}
