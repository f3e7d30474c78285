/*
 * Bundles the current and required credit balances with an enough-credits flag.
 */
package unnamed

data class CreditCheck(
    val currentBalance: Long,
    val requiredBalance: Long,
    val userHasEnoughCredits: Boolean,
)
