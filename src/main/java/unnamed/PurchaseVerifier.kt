/*
 * Turns a billing result into a ResultState, publishes it on the billing manager's
 * pendingPurchases, and resets that state to Idle after one second. For an OK response with
 * purchases, only the first purchase is handled. It is acknowledged on the IO dispatcher, its
 * product is matched against the fetched offers, and the package's credits times the purchase
 * quantity are recorded. A user cancel yields Canceled, and every other path yields an ErrorState
 * with a localized message.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.ResultState.Canceled
import unnamed.ResultState.Idle
import unnamed.ResultState.SuccessState

class PurchaseVerifier(private val billingResult: BillingResult, private val purchases: MutableList<Purchase>?, private val purchaseHandler: BillingManager) {

    /**
     * If the coroutine is cancelled during the one-second delay, the reset to Idle is never
     * reached and the last state stays published.
     */
    suspend fun verify() {
        val state = process()
        purchaseHandler.pendingPurchases.value = state
        // Keep the result visible for a moment before going back to idle
        delay(1000)
        purchaseHandler.pendingPurchases.value = Idle
    }

    private suspend fun process(): ResultState {
        val context = purchaseHandler.context

        when {
            billingResult.responseCode == BillingResponseCode.OK && !purchases.isNullOrEmpty() -> {
                // Only the first purchase and its first product are used, and first() throws if
                // the purchase lists no products.
                val purchase: Purchase = purchases[0]
                val productId = purchase.products.first()
                val success = withContext(Dispatchers.IO) {
                    purchaseHandler.acknowledgePurchase(purchase)
                }

                if(success) {
                    // Look up the purchased package to know how many credits it grants
                    val packages = purchaseHandler.fetchOffers()
                    val purchasedPackage = packages?.firstOrNull { it.productId == productId }
                    if(purchasedPackage == null) {
                        Logs.error("packages=$packages purchase=$purchase", Throwable("CouldNotFindPackage"))
                        return ErrorState(context.getString(R.string.header_error_message_placeholder))
                    }

                    val quantity = purchase.quantity
                    // For example, a package worth 50 credits bought with quantity 3 adds 150
                    // credits.
                    val creditsToAdd = purchasedPackage.credits * quantity
                    val addingToUserBalance = purchaseHandler.recordCreditPurchase(purchase, creditsToAdd)

                    if (addingToUserBalance.isFailure) {
                        Logs.error("Error addingToUserBalance: packages=$packages purchasedPackage=$purchasedPackage", addingToUserBalance.exceptionOrNull())
                        // A failed balance update is shown to the user with the
                        // unsupported-country message.
                        return ErrorState(context.getString(R.string.header_sorry_we_dont_support_country))
                    } else {
                        Logs.error("user country=${SyncedUserRepository.userStore.value?.networkCountry}", Throwable("SuccessPurchase4.7"))
                        return SuccessState(purchase, purchasedPackage)
                    }
                } else {
                    val string = context.getString(R.string.header_error_message_placeholder, BillingManager.getBillingResponseMessage(billingResult))
                    return ErrorState(string)
                }
            }
            // This check runs only after the OK branch fails, so an OK result with a null or empty
            // purchase list falls through to the error branch.
            billingResult.responseCode == BillingResponseCode.USER_CANCELED -> {
                return Canceled
            }
            else -> {
                Logs.error("msg=${billingResult.debugMessage} code=${BillingManager.getBillingResponseMessage(billingResult)}", Throwable("ErrorInPurchaseListener"))
                val string = context.getString(R.string.header_error_message_placeholder, BillingManager.getBillingResponseMessage(billingResult))
                return ErrorState(string)
            }
        }
    }
}
