package ai.content.generator.writer.assistant.credits

import ai.content.generator.writer.assistant.R
import unnamed.BuyFreeCreditsLambda
import unnamed.Logs

/**
 * The purchases of the offers tapped on CreditsFragment (LambdaDispatcher kind 4 asks the view
 * model for them).
 */
internal object CreditsScreen {

    /** Buys each offer asked for: the free intro package straight into the account, the others through Play. */
    suspend fun makeRequestedPurchases(fragment: CreditsFragment, viewModel: CreditsViewModel) {
        viewModel.purchaseRequests.collect { offer ->
            val offered = offer.packageWithPlayProduct
            if (offer.isTrialCredits) {
                BuyFreeCreditsLambda(offered?.packageToBuy?.credits ?: 0L, fragment)()
            } else {
                val details = offered?.details ?: return@collect
                runCatching { fragment.makePurchase(details) }.onFailure {
                    Logs.logMessage("Error while making purchase. Package: $offer", it)
                    fragment.showSnackbar(fragment.getString(R.string.header_error_message_placeholder))
                }
            }
        }
    }
}
