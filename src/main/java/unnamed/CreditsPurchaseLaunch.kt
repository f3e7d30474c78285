package unnamed

import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesBroadcastReceiver
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.MutableStateFlow

// The Play Billing types that CreditsFragment.makePurchase names: R8 inlined Play's
// launchBillingFlow into the fragment, so the builder and parameter classes, the billing results
// and the buy-intent calls of Play's service appear here under the fragment's names.

/** A Play product as the purchase flow takes it. */
typealias StoreProduct = ProductDetails

/** The product's one-time offer, null for a product without one. */
fun StoreProduct.oneTimeOffer(): ProductDetails.OneTimePurchaseOfferDetails? = oneTimePurchaseOfferDetails

/** The receiver that holds the client's purchases listener. */
typealias PurchaseReceiver = PurchasesBroadcastReceiver

/** A billing result, as the launch returns it. */
typealias BillingResponse = BillingResult

/** Marks the builder's constructor as the one the builder factory calls. */
class BuilderToken

/** Builds one product's parameters: the product and its offer token. */
class ProductParamsBuilder(@Suppress("UNUSED_PARAMETER") token: BuilderToken?) {
    var product: StoreProduct? = null
    var offerToken: String? = null
}

/** One product of a purchase and the token of the offer bought; the builder's values were checked. */
class ProductParams(builder: ProductParamsBuilder) {
    val product: StoreProduct = builder.product!!
    val offerToken: String = builder.offerToken!!
}

/** The purchase's parameters beyond the products (account, profile, replaced subscription...). */
class PurchaseFlowParams {
    var hasPackageName = false
    var accountId: Any? = null
    var profileId: Any? = null
    var updateParams: Any? = null
    var skuDetailsList: Any? = null
    var offerPersonalized = false
    var productParamsList: Any? = null
}

/** What a subscription purchase replaces; a one-time purchase leaves all of it unset. */
class SubscriptionUpdate(@Suppress("UNUSED_PARAMETER") token: Any?) {
    var oldPurchaseToken: Any? = null
    var replacementMode = 0
    var prorationMode = 0
    var externalTransactionId: Any? = null
}

/** The results the launch can end with. */
object BillingResponses {
    val ok = of(BillingResponseCode.OK, "")
    val listenerMissing = of(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid listener for purchases updates.")
    val serviceDisconnected = of(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
    val serviceTimeout = of(BillingResponseCode.SERVICE_TIMEOUT, "Timeout communicating with service.")
    val subscriptionsNotSupported = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support subscriptions.")
    val extraParamsNotSupported = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support extra params.")
    val multiItemNotSupported = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support multi-item purchases.")
    val productDetailsNotSupported = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support ProductDetails.")
    val offerTokenListNotSupported = of(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Client does not support offer token lists.")

    fun of(code: Int, debugMessage: String): BillingResponse = BillingResult(code, debugMessage)
}

/** Asks Play's service for the purchase screen of one product, with the extra parameters. */
class BuyIntentExtraParamsCall(
    private val client: BillingClient,
    private val requestVersion: Int,
    private val productId: String,
    private val productType: String,
    @Suppress("UNUSED_PARAMETER") flowParams: PurchaseFlowParams,
    private val extraParams: Bundle
) : Callable<Bundle> {
    override fun call(): Bundle = client.getBuyIntentExtraParams(requestVersion, productId, productType, extraParams)
}

/** Asks Play's service for the purchase screen of one product, without extra parameters. */
class BuyIntentCall(
    private val client: BillingClient,
    private val productId: String,
    private val productType: String,
    @Suppress("UNUSED_PARAMETER") unused: Int
) : Callable<Bundle> {
    override fun call(): Bundle = client.getBuyIntent(3, productId, productType)
}

object RuntimeChecks {
    /** The app has no SkuDetails purchases: an element where none may be is a broken cast. */
    fun expectNull(value: Any?) {
        if (value != null) throw ClassCastException("${value.javaClass.name} is not a SkuDetails")
    }
}

/** The purchase screen was opened; Play's answer follows in the purchases listener. */
object PurchaseLaunched : ResultState() {
    override fun toString(): String = "PurchaseLaunched"
}

/** The manager's Play Billing client. */
val BillingManager.client: BillingClient get() = billingClient.client

/** The purchase state the credits screen shows: the same as the verifier's result. */
val BillingManager.purchaseState: MutableStateFlow<ResultState> get() = pendingPurchases

fun MutableStateFlow<ResultState>.post(state: ResultState) {
    value = state
}
