// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, not served). There is
// no Play Store here. The client connects at once. Its catalogue holds one consumable one-time
// product for every product id that carries a number (the credits): "credits_100" is named
// "100 credits" and costs $1.00 (one cent a credit); an id without a number is no product. Every
// purchase flow ends unpaid: ITEM_UNAVAILABLE for a product Play does not have, otherwise the
// purchase screen closes with USER_CANCELED and no purchase. Only a test's own call,
// reportPurchaseForTest, makes Play deliver a purchase to the connected clients' listeners; such a
// purchase is owned until consumed, and acknowledge, consume and queryPurchasesAsync work on it.
// Listeners are called on the main thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

class BillingClient private constructor(
    private val context: Context,
    private val purchasesUpdatedListener: PurchasesUpdatedListener
) {
    @Volatile private var connected = false
    @Volatile private var closed = false

    fun isReady(): Boolean = connected && !closed

    fun startConnection(listener: BillingClientStateListener) {
        post {
            if (closed) {
                listener.onBillingSetupFinished(
                    result(BillingResponseCode.DEVELOPER_ERROR, "Client was already closed and can't be reused. Please create another instance.")
                )
            } else {
                connected = true
                if (this !in connectedClients) connectedClients += this
                listener.onBillingSetupFinished(ok())
            }
        }
    }

    fun endConnection() {
        closed = true
        connected = false
        connectedClients -= this
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val ready = isReady()
        val found = if (ready) {
            params.productList
                .filter { it.productType == ProductType.INAPP }
                .mapNotNull { product(it.productId) }
        } else {
            emptyList()
        }
        post { listener.onProductDetailsResponse(if (ready) ok() else disconnected(), found.toMutableList()) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val failure = when {
            !isReady() -> disconnected()
            params.productDetailsParamsList.isEmpty() ->
                result(BillingResponseCode.DEVELOPER_ERROR, "No product details were given for the purchase.")
            params.productDetailsParamsList.any { product(it.productDetails.productId) == null } ->
                result(BillingResponseCode.ITEM_UNAVAILABLE, "The item you were attempting to purchase could not be found.")
            else -> null
        }
        if (failure != null) {
            post { purchasesUpdatedListener.onPurchasesUpdated(failure, null) }
            return failure
        }
        // The purchase screen opens; with nothing here to pay with, it closes unpaid.
        post {
            purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The purchase screen was closed without paying."), null
            )
        }
        return ok()
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val result = if (!isReady()) disconnected() else synchronized(owned) {
            val purchase = owned[params.purchaseToken]
            if (purchase == null || purchase.consumed) {
                notOwned()
            } else {
                purchase.acknowledged = true
                purchase.acknowledgements++
                ok()
            }
        }
        post { listener.onAcknowledgePurchaseResponse(result) }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val result = if (!isReady()) disconnected() else synchronized(owned) {
            val purchase = owned[params.purchaseToken]
            if (purchase == null || purchase.consumed) {
                notOwned()
            } else {
                purchase.consumed = true
                purchase.consumptions++
                ok()
            }
        }
        post { listener.onConsumeResponse(result, params.purchaseToken) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val ready = isReady()
        val purchases = if (!ready) emptyList() else synchronized(owned) {
            owned.values.filter { !it.consumed && it.productType == params.productType }.map { it.current() }
        }
        post { listener.onQueryPurchasesResponse(if (ready) ok() else disconnected(), purchases.toMutableList()) }
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        private var pendingPurchases: PendingPurchasesParams? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases(params: PendingPurchasesParams) = apply { pendingPurchases = params }

        fun build(): BillingClient {
            requireNotNull(pendingPurchases) { "Pending purchases for one-time products must be supported." }
            val listener = requireNotNull(listener) { "Please provide a valid listener for purchases updates." }
            return BillingClient(context.applicationContext ?: context, listener)
        }
    }

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
        const val NETWORK_ERROR = 12
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    /** A purchase Play holds for this device's account, by its token. */
    private class Owned(private val json: JSONObject, val productType: String) {
        var acknowledged = false
        var consumed = false
        var acknowledgements = 0
        var consumptions = 0

        fun current() = Purchase(JSONObject(json.toString()).put("acknowledged", acknowledged).toString())
    }

    companion object {
        private val connectedClients = CopyOnWriteArrayList<BillingClient>()
        private val owned = LinkedHashMap<String, Owned>()
        private var orders = 0
        private val mainThread by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        /**
         * Test only (the app never calls it): Play reports a paid purchase of [quantity] x [productId]
         * to every connected client's listener, as after a purchase made in the Play Store. Returns
         * the purchase, owned until consumed.
         */
        @JvmStatic
        fun reportPurchaseForTest(productId: String, quantity: Int = 1): Purchase {
            val product = requireNotNull(product(productId)) { "Play has no product $productId" }
            val clients = connectedClients.toList()
            check(clients.isNotEmpty()) { "No connected billing client to report the purchase to" }
            val packageName = clients.first().context.packageName
            val purchase = synchronized(owned) {
                val order = ++orders
                val time = System.currentTimeMillis()
                val token = sha256("$packageName:$productId:$quantity:$order:$time")
                val digits = BigInteger(token, 16).toString()
                val json = JSONObject()
                    .put("orderId", "GPA.${digits.substring(0, 4)}-${digits.substring(4, 8)}-${digits.substring(8, 12)}-${digits.substring(12, 17)}")
                    .put("packageName", packageName)
                    .put("productId", product.productId)
                    .put("purchaseTime", time)
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("quantity", quantity)
                    .put("acknowledged", false)
                owned[token] = Owned(json, product.productType)
                Purchase(json.toString())
            }
            deliver(clients, purchase)
            return purchase
        }

        /** Test only (the app never calls it): Play reports [purchase], reported before, once more. */
        @JvmStatic
        fun reportPurchaseForTest(purchase: Purchase) {
            require(synchronized(owned) { purchase.purchaseToken in owned }) { "Play never reported $purchase" }
            deliver(connectedClients.toList(), purchase)
        }

        /** Test only: how many acknowledgements of this purchase Play answered OK. */
        @JvmStatic
        fun acknowledgementsForTest(purchaseToken: String): Int = synchronized(owned) { owned[purchaseToken]?.acknowledgements ?: 0 }

        /** Test only: how many consumptions of this purchase Play answered OK. */
        @JvmStatic
        fun consumptionsForTest(purchaseToken: String): Int = synchronized(owned) { owned[purchaseToken]?.consumptions ?: 0 }

        private fun deliver(clients: List<BillingClient>, purchase: Purchase) {
            clients.forEach { client ->
                post { if (client.isReady()) client.purchasesUpdatedListener.onPurchasesUpdated(ok(), mutableListOf(purchase)) }
            }
        }

        /** The catalogue: a product for each id that carries a positive number of credits. */
        private fun product(productId: String): ProductDetails? {
            val credits = Regex("\\d+").findAll(productId).lastOrNull()?.value?.toLongOrNull() ?: return null
            if (credits <= 0) return null
            val price = NumberFormat.getCurrencyInstance(Locale.US).format(BigDecimal(credits).movePointLeft(2))
            return ProductDetails(productId, ProductType.INAPP, "$credits credits", ProductDetails.OneTimePurchaseOfferDetails(price))
        }

        private fun post(block: () -> Unit) {
            mainThread.post(block)
        }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun ok() = result(BillingResponseCode.OK, "")

        private fun disconnected() = result(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected.")

        private fun notOwned() = result(BillingResponseCode.ITEM_NOT_OWNED, "This purchase is not owned (never bought or already consumed).")

        private fun result(code: Int, message: String) = BillingResult(code, message)
    }
}
