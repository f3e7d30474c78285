/*
 * Settles a purchase through the billing client: returns false early for the JSON states it skips,
 * otherwise acknowledges then consumes it by token, logs each non-OK result, and returns true only
 * if both are OK.
 */
package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import org.json.JSONObject

public suspend fun BillingManager.acknowledgePurchase(purchase: Purchase): Boolean {
        // Missing purchaseState defaults to 1, which passes the check below.
        val state = JSONObject(purchase.originalJson).optInt("purchaseState", 1)
        if (state == 4) return false // Skip if pending

        val json = JSONObject(purchase.originalJson)
        // A missing acknowledged field defaults to true, so such purchases are skipped.
        if (json.optBoolean("acknowledged", true)) {
            return false // Already acknowledged
        }

        val token = purchase.purchaseToken
        val ackResult = billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build())
        // Consume runs even when acknowledge failed; both results are checked afterwards.
        val consumeResult = billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())

        if (ackResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Logs.error("msg=${ackResult.debugMessage} code=${BillingManager.getBillingResponseMessage(ackResult)}", Throwable("ErrorAckPurchase"))
        }

        val consumeBillingResult = consumeResult.billingResult
        if (consumeBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Logs.error("msg=${consumeBillingResult.debugMessage} code=${BillingManager.getBillingResponseMessage(consumeBillingResult)}", Throwable("ErrorConsumingPurchase"))
        }

        // False here can follow a completed acknowledge or consume, since both calls have already
        // run.
        return ackResult.responseCode == BillingClient.BillingResponseCode.OK &&
               consumeBillingResult.responseCode == BillingClient.BillingResponseCode.OK
}
