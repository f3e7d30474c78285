package unnamed

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

/**
 * BillingManager's one Play Billing client: built with the listener that receives every purchase
 * result and with pending one-time purchases enabled, and offering the client calls the billing
 * code makes, the asynchronous ones as suspend functions.
 */
class BillingClientWrapper(context: Context, purchasesUpdatedListener: PurchasesUpdatedListener) {

    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    fun startConnection(listener: BillingClientStateListener) = client.startConnection(listener)

    fun endConnection() = client.endConnection()

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        client.launchBillingFlow(activity, params)

    suspend fun queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
        client.queryProductDetails(params)

    suspend fun acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
        client.acknowledgePurchase(params)

    suspend fun consumePurchase(params: ConsumeParams): ConsumeResult = client.consumePurchase(params)

    /** The one-time purchases Play still holds for this account (not consumed yet). */
    suspend fun queryPurchases(): PurchasesResult = client.queryPurchasesAsync(
        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
    )
}
