package unnamed

class SyncPackageLambda(
    private val syncedUserRepository: SyncedUserRepository,
    private val userCredit: Int,
    private val packageToBuy: CreditType
) {

    /**
     * Passes the credits to spend and what they are spent on to the repository.
     */
    suspend operator fun invoke() {
        syncedUserRepository.consumeCredits(userCredit, packageToBuy)
    }
}
