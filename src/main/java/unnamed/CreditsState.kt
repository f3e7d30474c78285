package unnamed

import ai.content.generator.writer.assistant.models.GenieUser

/** What the credits screen shows (built by buildCreditsState). */
sealed class CreditsState {
    abstract val user: GenieUser?

    /** The signed-in user's credits; null without a user. */
    val currentCreditBalance: Long? get() = user?.credits
}

/** Nobody is signed in. */
object NoUser : CreditsState() {
    override val user: GenieUser? get() = null
    override fun toString(): String = "NoUser"
}

/** The offers are loading. */
data class LoadingWithUser(override val user: GenieUser) : CreditsState()

/** A purchase was verified and credited. */
data class PurchaseSuccess(override val user: GenieUser) : CreditsState()

/** No Play products: only the free intro package, titled [title], can be offered. */
data class IntroOffer(
    val title: String,
    val creditOffers: List<CreditOffer>,
    val selectedOffer: CreditOffer?,
    override val user: GenieUser
) : CreditsState()

/** The offers with their Play products. */
data class OffersAvailable(
    val creditOffers: List<CreditOffer>,
    val selectedOffer: CreditOffer?,
    override val user: GenieUser
) : CreditsState()

/** A purchase is under way, or its outcome ([purchaseState]) is being shown. */
data class PurchaseInProgress(val purchaseState: PurchaseState, override val user: GenieUser) : CreditsState()

// A purchase's state is the verifier's result (BillingManager.pendingPurchases): ready when idle,
// completed with a verified purchase.
typealias PurchaseState = ResultState
typealias PurchaseReady = ResultState.Idle
typealias PurchaseCompleted = ResultState.SuccessState
