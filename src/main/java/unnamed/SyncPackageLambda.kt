package unnamed

class SyncPackageLambda(
    private val syncedUserRepository: SyncedUserRepository,
    private val userCredit: Int,
    private val packageToBuy: CreditPackage
) {

    /**
     * Passes the current credit balance and the chosen package to the repository.
     */
    suspend operator fun invoke() {
        syncedUserRepository.consumeCredits(userCredit, packageToBuy)
    }
}
