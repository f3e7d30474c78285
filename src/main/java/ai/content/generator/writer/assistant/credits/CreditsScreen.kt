package ai.content.generator.writer.assistant.credits

import ai.content.generator.writer.assistant.R
import android.view.View
import unnamed.BuyFreeCreditsLambda
import unnamed.CreditsPurchaseConfirmationFragment
import unnamed.CreditsState
import unnamed.CreditsTextUpdater
import unnamed.ErrorState
import unnamed.FragmentCreditsBinding
import unnamed.IntroOffer
import unnamed.Logs
import unnamed.NoUser
import unnamed.OffersAvailable
import unnamed.PurchaseInProgress
import unnamed.PurchaseSuccess
import unnamed.ResultState
import unnamed.SmartRecyclerViewAdapter
import unnamed.launchOnViewLifecycle

/**
 * What CreditsFragment's collectors do with the view model: the screen state (balance or sign-in,
 * the offers, a purchase's outcome) and the purchases of the offers tapped.
 */
internal object CreditsScreen {

    private const val CONFIRMATION_TAG = "CreditsPurchaseConfirmationFragment"

    fun show(
        fragment: CreditsFragment,
        binding: FragmentCreditsBinding,
        state: CreditsState,
        offers: SmartRecyclerViewAdapter,
        viewModel: CreditsViewModel
    ) {
        val signedOut = state is NoUser
        binding.balanceText.visibility = if (signedOut) View.GONE else View.VISIBLE
        binding.balanceText.text = fragment.getString(R.string.credits_balance, state.currentCreditBalance?.toString() ?: "-")
        binding.loginButton.visibility = if (signedOut) View.VISIBLE else View.GONE
        binding.loginButton.setOnClickListener { fragment.jump(R.id.accountFragment) }
        if (signedOut) {
            binding.headlineText.text = fragment.getString(R.string.credits_sign_in)
        } else {
            val intro = fragment.getString(R.string.credits_headline_intro)
            val highlighted = fragment.getString(R.string.credits_headline_highlight)
            val outro = fragment.getString(R.string.credits_headline_outro)
            fragment.launchOnViewLifecycle { fragment.CreditsTextUpdater(intro + highlighted + outro, intro, highlighted) }
        }

        // A tap on an offer asks the view model to buy it.
        offers.onOfferClick = { offer ->
            if (!viewModel.purchaseRequests.tryEmit(offer)) {
                Logs.logMessage("Error while making purchase. Package: $offer", null)
            }
        }
        offers.submitList(
            when (state) {
                is OffersAvailable -> state.creditOffers
                is IntroOffer -> state.creditOffers
                else -> emptyList()
            }
        )

        when (state) {
            is PurchaseSuccess -> showConfirmation(fragment, state, viewModel)
            is PurchaseInProgress -> (state.purchaseState as? ErrorState)?.let { fragment.showSnackbar(it.msg) }
            else -> Unit
        }
    }

    /** The sheet with the new balance and the credits bought (package credits x quantity). */
    private fun showConfirmation(fragment: CreditsFragment, state: PurchaseSuccess, viewModel: CreditsViewModel) {
        val result = viewModel.billing.pendingPurchases.value as? ResultState.SuccessState ?: return
        if (fragment.childFragmentManager.findFragmentByTag(CONFIRMATION_TAG) != null) return
        val purchased = result.purchasedPackage.credits * result.purchase.quantity
        CreditsPurchaseConfirmationFragment.newInstance(state.user.registeredEpochMs, purchased, state.user.credits)
            .b0(fragment.childFragmentManager, CONFIRMATION_TAG)
    }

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
