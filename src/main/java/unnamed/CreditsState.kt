package unnamed

import ai.content.generator.writer.assistant.models.GenieUser

/** What the credits screen shows (built by buildCreditsState, drawn by BranchedCallback kind 1). */
sealed class CreditsState : lj0 {
    abstract val user: GenieUser?

    /** The signed-in user's credits; null without a user. */
    override val currentCreditBalance: Long? get() = user?.credits
}

/** Nobody is signed in. */
object NoUser : CreditsState(), kj0 {
    override val user: GenieUser? get() = null
    override fun toString(): String = "NoUser"
}

/** The offers are loading. */
typealias LoadingWithUser = OffersLoading.LoadingOffers

/** A purchase was verified and credited: [result] is the verifier's SuccessState. */
data class PurchaseSuccess(override val result: PurchaseState, override val user: GenieUser) : CreditsState(), fj0

/** No Play products: only the free intro package can be offered; [error] says so. */
data class IntroOffer(
    override val error: String,
    override val creditOffers: List<CreditOffer>,
    val selectedOffer: CreditOffer?,
    override val user: GenieUser
) : CreditsState(), jj0

/** The offers with their Play products. */
data class OffersAvailable(
    override val creditOffers: List<CreditOffer>,
    override val selectedOffer: CreditOffer?,
    override val user: GenieUser
) : CreditsState(), gj0

/** A purchase is under way, or its outcome ([result]) is being shown. */
data class PurchaseInProgress(override val result: PurchaseState, override val user: GenieUser) : CreditsState(), fj0

// A purchase's state is the verifier's result (BillingManager.pendingPurchases): ready when idle,
// completed with a verified purchase.
typealias PurchaseState = ResultState
typealias PurchaseReady = ResultState.Idle
typealias PurchaseCompleted = ResultState.SuccessState
