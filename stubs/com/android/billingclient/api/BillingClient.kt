// Stand-in for Play Billing's BillingClient (com.android.billingclient:billing, not served). There is
// no Play Store here. The client connects at once. Its catalogue holds one consumable one-time
// product for every product id that carries a number (the credits): "credits_100" is named
// "100 credits" and costs $1.00 (one cent a credit); an id without a number is no product. Every
// purchase flow ends unpaid: ITEM_UNAVAILABLE for a product Play does not have, otherwise the
// purchase screen closes with USER_CANCELED and no purchase (also on the buy-intent path that an
// app's inlined copy of launchBillingFlow takes: ProxyBillingActivity opens and closes unpaid). Only a test's own call,
// reportPurchaseForTest, makes Play deliver a purchase to the connected clients' listeners; such a
// purchase is owned until consumed, and acknowledge, consume and queryPurchasesAsync work on it.
// Listeners are called on the main thread.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.Future

class BillingClient private constructor(
    val context: Context,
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

    // Play's launchBillingFlow, as R8 inlined it into an app, reads the client's internals below
    // instead of calling launchBillingFlow: the broadcast manager that holds the purchases
    // listener, the logger, what the connected Play service supports, the executor and the
    // service's buy-intent calls. The service here supports every request the client can make.

    val broadcastManager: BillingBroadcastManager? = BillingBroadcastManager(PurchasesBroadcastReceiver(purchasesUpdatedListener))
    val logger = BillingLogger()
    val handler: Handler get() = mainThread
    val libraryVersion = "stand-in"
    val subscriptionsSupported = true
    val extraParamsSupported = true
    val multiItemSupported = true
    val productDetailsSupported = true
    val offerTokenListSupported = true
    val skuPackageNameSupported = true
    val pendingPurchasesEnabled = true
    val alternativeBillingEnabled = false

    /** A failed launch: the purchases listener gets [result] and no purchases. */
    fun notifyResult(result: BillingResult) {
        post { purchasesUpdatedListener.onPurchasesUpdated(result, null) }
    }

    /** Runs [call] on the client's executor; [onTimeout] runs on [handler] if it is not done within [timeoutMs]. */
    fun submit(call: Callable<*>, timeoutMs: Long, onTimeout: Runnable?, handler: Handler): Future<*>? {
        val future = executor.submit(call)
        if (onTimeout != null) handler.postDelayed({ if (!future.isDone) { future.cancel(true); onTimeout.run() } }, (timeoutMs * 0.95).toLong())
        return future
    }

    /**
     * The service's answer to a buy request: RESPONSE_CODE, DEBUG_MESSAGE and, when the product
     * exists, BUY_INTENT, the Play Store's purchase screen that ProxyBillingActivity opens.
     */
    fun getBuyIntentExtraParams(apiVersion: Int, productId: String, productType: String, extraParams: Bundle): Bundle =
        getBuyIntent(apiVersion, productId, productType)

    fun getBuyIntent(apiVersion: Int, productId: String, productType: String): Bundle {
        val bundle = Bundle()
        val found = product(productId)?.takeIf { it.productType == productType }
        val code = when {
            !isReady() -> BillingResponseCode.SERVICE_DISCONNECTED
            found == null -> BillingResponseCode.ITEM_UNAVAILABLE
            else -> BillingResponseCode.OK
        }
        bundle.putInt("RESPONSE_CODE", code)
        if (code != BillingResponseCode.OK) {
            bundle.putString("DEBUG_MESSAGE", "The item you were attempting to purchase could not be found.")
            return bundle
        }
        val store = Intent("com.android.vending.billing.PURCHASE")
            .putExtra("productId", productId)
            .putExtra("apiVersion", apiVersion)
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, store, PendingIntent.FLAG_IMMUTABLE))
        return bundle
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
        private val executor by lazy { Executors.newCachedThreadPool() }

        /** The purchase screen closed: every connected client's purchases listener gets [result]. */
        internal fun purchaseScreenClosed(result: BillingResult) {
            connectedClients.forEach { client ->
                post { client.broadcastManager?.receiver?.purchasesListener?.onPurchasesUpdated(result, null) }
            }
        }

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
            return ProductDetails(productId, ProductType.INAPP, "$credits credits", ProductDetails.OneTimePurchaseOfferDetails(price, sha256("offer:$productId")))
        }

        private fun post(block: () -> Unit) {
            mainThread.post(block)
        }

        private fun sha256(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        private fun ok() = result(BillingResponseCode.OK, "")

        private fun disconnected() = result(BillingResponseCode.SERVICE_DISCONNECTED, "The billing service is not connected.")

        private fun notOwned() = result(BillingResponseCode.ITEM_NOT_OWNED, "This purchase is not owned (never bought or already consumed).")

        internal fun result(code: Int, message: String) = BillingResult(code, message)
    }
}
