/*
 * Keeps a Play Billing connection alive and turns Play's purchase callbacks into verified credit
 * grants. Construction starts the connection and a collector that shows a toast for each
 * connection state. onBillingSetupFinished then marks the connection up and replays unacknowledged
 * purchases, retries through onBillingServiceDisconnected with a doubling delay, or closes. Every
 * purchase result, fresh or replayed, reaches onPurchasesUpdated, which runs PurchaseVerifier
 * under one mutex. All coroutines share one main-thread scope.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import unnamed.ResultState.Idle

class BillingManager(val context: Context) : BillingClientStateListener {

    private var reconnectJob: Job? = null
    /**
     * With SupervisorJob, one failed child coroutine, such as a verification, does not cancel the
     * reconnect job or the toast collector.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val isConnected = MutableStateFlow(false)
    val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)

    val pendingPurchases = MutableStateFlow<ResultState>(Idle)
    val lastError = MutableStateFlow<BillingResult?>(null)

    /** The offers with their Play products, from the last query that matched any; null before. */
    val productsWithDetails = MutableStateFlow<List<PackageWithPlayProduct>?>(null)

    // One purchase result is verified at a time.
    private val verifyLock = Mutex()

    init {
        // created without being stored
        MutableStateFlow<Long?>(null)
    }

    private val cacheDurationMs = Duration.ofMinutes(15).toMillis()
    private val initialDelayMs = 500L
    /**
     * Backoff before the next reconnect: doubled each time a retry fires and reset to 500 ms on a
     * successful setup, so retries wait 500, 1000, 2000 ms and so on.
     */
    private var currentDelayMs = initialDelayMs

    internal val billingClient = BillingClientWrapper(context, ::onPurchasesUpdated)

    init {
        // Set before the collector below starts, so the first toast shows CONNECTING or a later
        // state, never the initial DISCONNECTED.
        connectionState.update { ConnectionState.CONNECTING }
        billingClient.startConnection(this)


        // A StateFlow keeps only the latest value, so states that change quickly between
        // dispatches may be skipped, and setting the same state again shows no second toast.
        connectionState
            .onEach { state ->
                val message = when (state) {
                    ConnectionState.CONNECTED -> "Reconnected to billing"
                    ConnectionState.DISCONNECTED -> "Disconnected from billing"
                    ConnectionState.CONNECTING -> "Connecting to billing"
                    ConnectionState.CLOSED -> "Billing connection closed"
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            .launchIn(scope)
    }

    /**
     * Fails when no credit count is known; otherwise it records the order id, formatted time,
     * credits, first product id ("-" when none) and quantity, and returns addCredits's result.
     */
    internal suspend fun recordCreditPurchase(purchase: Purchase, credits: Long?): Result<Any?> {
        if (credits == null) {
            return Result.failure(Throwable("CreditsAreNull"))
        }
        val purchaseTime = AppInfo.formatTimestamp(Instant.ofEpochMilli(purchase.purchaseTime))
        val productId = purchase.products.firstOrNull() ?: ""
        val creditPurchase = GenieUser.CreditPurchase(
            purchase.orderId,
            purchaseTime,
            credits,
            if (productId.isEmpty()) "-" else productId,
            purchase.quantity
        )
        return SyncedUserRepository.addCredits(credits, creditPurchase, false)
    }

    // Waits out whatever remains of 3500 ms measured from start to end.
    internal suspend fun waitRemainingTime(shouldWait: Boolean, start: Instant, end: Instant) {
        if (shouldWait) {
            // Example: start and end 1,200 ms apart leave 2,300 ms to wait; 4,000 ms apart give
            // -500, clamped to 0.
            val remainingMs = 3500 - Duration.between(start, end).toMillis()
            delay(if (remainingMs < 0L) 0L else remainingMs)
        }
    }

    internal suspend fun fetchOffers(): List<PackageToBuy>? {
        // Only the parsing sits inside tryOrNullSuspending; an exception from fetching Remote
        // Config reaches the caller.
        Firebase.remoteConfig.fetchAndActivate().await()
        val offersJson = Firebase.remoteConfig.getString("remote_config_offers")
        return AppInfo.tryOrNullSuspending(null) { parseOffers(offersJson) }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Setup has answered, so any pending retry is cancelled and cleared, which also lets the
        // failure branch below schedule a new one.
        reconnectJob?.cancel()
        reconnectJob = null
        Logs.d(LogEntry(getBillingResponseMessage(result), result.debugMessage))

        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                connectionState.update { ConnectionState.CONNECTED }
                currentDelayMs = initialDelayMs
                processUnacknowledgedPurchases()
            }

            BillingClient.BillingResponseCode.USER_CANCELED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.NETWORK_ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                // DISCONNECTED must be set first, because onBillingServiceDisconnected does
                // nothing while the state is CONNECTED.
                connectionState.update { ConnectionState.DISCONNECTED }
                onBillingServiceDisconnected()
            }

            else -> {
                // Codes such as BILLING_UNAVAILABLE, FEATURE_NOT_SUPPORTED or DEVELOPER_ERROR land
                // here and close with no retry.
                connectionState.update { ConnectionState.CLOSED }
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        // Repeated disconnect callbacks thus start at most one waiting retry.
        if (reconnectJob?.isActive == true || connectionState.value == ConnectionState.CONNECTED) return

        reconnectJob = scope.launch {
            delay(currentDelayMs)

            // Example: the third retry in a row waits 2000 ms and leaves 4000 ms for the fourth.
            currentDelayMs *= 2

            connectionState.value = ConnectionState.CONNECTING
            billingClient.startConnection(this@BillingManager)
        }
    }

    /**
     * Opens Play's purchase screen for one product. Play answers in [onPurchasesUpdated], also when
     * the flow could not start; the returned result only tells whether it started.
     */
    fun launchPurchaseFlow(activity: Activity, productDetails: ProductDetails): BillingResult {
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .build()
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        return billingClient.launchBillingFlow(activity, params)
    }

    /**
     * Play's answer to a purchase flow, or a purchase it reports later: verified, and credited only
     * when every check in PurchaseVerifier passes.
     */
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        scope.launch {
            // Each callback gets its own coroutine; the mutex makes verifications run one after
            // another even when several results arrive together.
            verifyLock.withLock { PurchaseVerifier(result, purchases, this@BillingManager).verify() }
        }
    }

    /**
     * Purchases Play still holds unacknowledged (paid while the app was not running, or not
     * finished) go through the same verification once the connection is up.
     */
    private fun processUnacknowledgedPurchases() {
        scope.launch {
            val owned = billingClient.queryPurchases()
            // Each pending purchase is sent alone with the query's billing result, so each is
            // verified separately.
            owned.purchasesList
                .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
                .forEach { onPurchasesUpdated(owned.billingResult, mutableListOf(it)) }
        }
    }

    /** Loads the offers and their Play products (queryProductDetails) in the manager's scope. */
    fun queryProductsDetails(runDuration: Boolean): Job = scope.launch { queryProductDetails(runDuration) }

    /** Ends the connection for good; no reconnect follows. */
    fun endConnection() {
        // Cancelling first keeps a waiting retry from reopening the ended connection.
        reconnectJob?.cancel()
        reconnectJob = null
        billingClient.endConnection()
        connectionState.update { ConnectionState.CLOSED }
    }

    companion object {
        /**
         * Codes not listed produce a message containing the whole BillingResult's text.
         */
        fun getBillingResponseMessage(result: BillingResult): String {
            return when (result.responseCode) {
                BillingClient.BillingResponseCode.NETWORK_ERROR -> "Network error"
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "Feature not supported"
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Service disconnected"
                BillingClient.BillingResponseCode.OK -> "OK"
                BillingClient.BillingResponseCode.USER_CANCELED -> "User canceled"
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Service unavailable"
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing unavailable"
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "Item unavailable"
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "Developer error"
                BillingClient.BillingResponseCode.ERROR -> "Error"
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "Item already owned"
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "Item not owned"
                else -> "Unknown billing response code: $result"
            }
        }
    }

}

/** A billing response as logged: its readable text and Play's debug message. */
data class LogEntry(val message: String, val debugMessage: String)

/**
 * ignoreUnknownKeys lets the JSON carry extra fields; missing or mistyped fields still make
 * decoding throw.
 */
private val offersFormat = Json { ignoreUnknownKeys = true }

/** The offers of Remote Config's remote_config_offers: a JSON list of {productId, credits}. */
fun parseOffers(json: String): List<PackageToBuy> = offersFormat.decodeFromString<List<PackageToBuy>>(json)
