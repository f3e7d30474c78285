// Stand-in for Play Billing's ProxyBillingActivity (com.android.billingclient:billing, not served):
// Play's opens the store's purchase screen given as BUY_INTENT and reports the outcome to the app's
// purchases listener. There is no Play Store here and nothing to pay with: the screen closes unpaid
// at once, so the outcome is always USER_CANCELED with no purchase (DEVELOPER_ERROR without a
// BUY_INTENT).
package com.android.billingclient.api

import android.app.Activity
import android.app.PendingIntent
import android.os.Bundle

class ProxyBillingActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val buyIntent = intent.getParcelableExtra<PendingIntent>("BUY_INTENT")
        val result = if (buyIntent == null) {
            BillingClient.result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "No purchase screen was given.")
        } else {
            BillingClient.result(BillingClient.BillingResponseCode.USER_CANCELED, "The purchase screen was closed without paying.")
        }
        BillingClient.purchaseScreenClosed(result)
        finish()
    }
}
