package unnamed

import com.android.billingclient.api.Purchase

/**
 * The outcome of a purchase as PurchaseVerifier publishes it in BillingManager.pendingPurchases:
 * Idle between purchases, then SuccessState, ErrorState (ErrorState.kt) or Canceled for a moment.
 */
sealed class ResultState : bk3 {

    /** No purchase result to show. */
    object Idle : ResultState() {
        override fun toString(): String = "Idle"
    }

    /** The user left the purchase flow. */
    object Canceled : ResultState(), ak3 {
        override fun toString(): String = "Canceled"
    }

    /** [purchase] was verified and the credits of [purchasedPackage] x its quantity were added. */
    data class SuccessState(override val purchase: Purchase, val purchasedPackage: PackageToBuy) : ResultState(), zj3 {
        override val packageToBuy: PackageToBuy get() = purchasedPackage
    }
}
