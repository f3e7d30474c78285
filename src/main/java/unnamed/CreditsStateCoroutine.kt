/*
 * Picks which credits-screen state to show from the user, loading flag, purchase state and fetched
 * packages. The checks run in a fixed priority: no user, loading, completed purchase, then the
 * offer lists when a purchase is ready, else in progress. The inputs are logged first and the
 * chosen state's class name last.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.credits.CreditsViewModel
import ai.content.generator.writer.assistant.models.GenieUser

fun buildCreditsState(
    vm: CreditsViewModel,
    packages: List<PackageWithPlayProduct>?,
    purchaseState: PurchaseState,
    selectedOffer: CreditOffer?,
    user: GenieUser?,
    isLoading: Boolean
): CreditsState {
    Logs.tree.tag("~!")
    val packagesSize = packages?.size
    Logs.tree.log("CREDIT SCREEN STATE CALLED ->\npurchaseState=$purchaseState\noffersSize=$packagesSize\nselected=$selectedOffer\nonboarding=${vm.isInOnboarding}")

    // False when packages is null, empty or has no entry with details; it decides between the
    // intro-only list and the full offer list.
    val hasDetails = packages?.any { it.details != null } == true
    val canProcessPurchase = purchaseState is PurchaseReady
    var result: CreditsState
    // Order matters: a missing user wins over loading, and loading wins over a completed purchase.
    if (user == null) {
        result = NoUser
    } else if (isLoading) {
        result = LoadingWithUser(user)
    } else if (purchaseState is PurchaseCompleted) {
        result = PurchaseSuccess(purchaseState, user)
    } else if (!hasDetails && canProcessPurchase) {
        val freeOffer = packages?.firstOrNull { it.packageToBuy?.productId == "free_intro_package" }
        // The free offer is kept only when the user has not consumed free credits and it grants
        // more than zero credits; otherwise offers is empty.
        val hasFree =
            !user.consumedFreeCredits && (freeOffer?.packageToBuy?.credits ?: 0L) > 0
        val selectedFreeOffer = selectedOffer?.packageWithPlayProduct?.packageToBuy?.productId == "free_intro_package"
        val offers = listOfNotNull(
            freeOffer?.let { CreditOffer(selectedFreeOffer, true, it) },
        ).takeIf { hasFree } ?: listOf()

        result = IntroOffer(
            vm.context.getString(R.string.free_credits),
            offers,
            selectedOffer,
            user,
        )
    } else if (hasDetails && canProcessPurchase) {
        // Every package becomes an offer, selected when its product id matches the selected
        // offer's; a null packages list gives no offers.
        val offers = (packages ?: emptyList()).map {
            val selected = selectedOffer?.packageWithPlayProduct?.packageToBuy?.productId ==
                    it.packageToBuy?.productId
            val isFree = it.packageToBuy?.productId == "free_intro_package"
            CreditOffer(selected, isFree, it, null)
        }
            .filterNot {
                (it.packageWithPlayProduct?.packageToBuy?.productId == "free_intro_package") &&
                        (user.consumedFreeCredits || it.packageWithPlayProduct!!.packageToBuy!!.credits <= 0)
            }

        // The offer with the most credits, counting missing credits as 0; on a tie the first one
        // wins, and an empty list gives null.
        val highlight = offers.maxByOrNull {
            it.packageWithPlayProduct?.packageToBuy?.credits ?: 0L
        }

        result = OffersAvailable(
            offers.mapIndexed { index, offer ->
                if (index == offers.indexOf(highlight))
                    offer.copy(bannerInfo = AnalyticsLogger.runCatchingSafe(ConfigKeys.CREDIT_BANNERS).orEmpty().firstOrNull())
                else offer
            },
            selectedOffer,
            user,
        )
    } else {
        // Reached by any state that is neither completed nor ready, and by a ready state with no
        // packages.
        result = PurchaseInProgress(purchaseState, user)
    }

    Logs.tree.tag("~!")
    Logs.tree.log("CREDIT SCREEN STATE CALLED ==== END Result: ${result::class.java.simpleName}")
    return result
}
