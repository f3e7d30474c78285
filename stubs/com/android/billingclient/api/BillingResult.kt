// Stand-in for Play Billing's BillingResult (com.android.billingclient:billing, not served): a
// response code and its debug message.
package com.android.billingclient.api

class BillingResult internal constructor(val responseCode: Int, val debugMessage: String) {
    override fun toString(): String = "Response Code: $responseCode, Debug Message: $debugMessage"
}
