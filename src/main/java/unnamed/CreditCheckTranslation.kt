/*
 * Result of a credit check: balance, cost in credits and tokens, sufficiency.
 */
package unnamed

data class CreditCheckTranslation(
    val currentCredits: Long,
    val requiredCredits: Int,
    val requiredTokens: Int,
    val hasEnough: Boolean
)
