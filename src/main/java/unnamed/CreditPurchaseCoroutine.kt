/*
 * Adds a purchase's credits to the user repository by passing every argument unchanged to
 * addCredits.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser

suspend fun SyncedUserRepository.addCreditPurchase(
    credits: Long,
    creditPurchase: GenieUser.CreditPurchase,
    reCheckUser: Boolean
) {
    addCredits(credits, creditPurchase, reCheckUser)
}
