// Stand-in for Play Billing's client internals (com.android.billingclient:billing, not served) that
// an app's inlined copy of launchBillingFlow reads: the broadcast manager and its receiver holding
// the purchases listener, and the client's event logger.
package com.android.billingclient.api

import android.util.Log

class BillingBroadcastManager internal constructor(val receiver: PurchasesBroadcastReceiver?)

class PurchasesBroadcastReceiver internal constructor(val purchasesListener: PurchasesUpdatedListener?)

/** Play logs each billing event for its own statistics; here it goes to the log. */
class BillingLogger internal constructor() {
    fun log(event: Any?) {
        Log.d("BillingClient", event.toString())
    }
}
