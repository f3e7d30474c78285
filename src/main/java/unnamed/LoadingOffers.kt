package unnamed

import ai.content.generator.writer.assistant.models.GenieUser

/**
 * Represents the loading state for offers.
 */
sealed class OffersLoading : CreditsState(), ij0 {

    /**
     * Represents the state where offers are currently being loaded.
     * @property user The [GenieUser] object associated with the loading process.
     */
    data class LoadingOffers(
        override val user: GenieUser
    ) : OffersLoading()

}
