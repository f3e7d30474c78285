/*
 * Grants free credits through SyncedUserRepository.addCredits with no purchase and resetCredits
 * set, then reports the outcome to the CreditsFragment through runOnUi with FreeCreditsUiCallback:
 * code 1 on success, code 2 after the error is logged with the current user value.
 */
package unnamed

import ai.content.generator.writer.assistant.credits.CreditsFragment

class BuyFreeCreditsLambda(
    private val freeCredits: Long,
    private val fragment: CreditsFragment
) {
    suspend operator fun invoke() {
        val result = SyncedUserRepository.addCredits(freeCredits, purchase = null, resetCredits = true)
        if (result.isSuccess) {
            // Free credits were added to the user's account
            fragment.runOnUi(FreeCreditsUiCallback(fragment, 1))
        }
        result.exceptionOrNull()?.let {
            Logs.logError(
                "Firebase database error when calling buyCredits for free credits. User=" +
                        SyncedUserRepository.userStore.value, it
            )
            fragment.runOnUi(FreeCreditsUiCallback(fragment, 2))
        }
    }
}
