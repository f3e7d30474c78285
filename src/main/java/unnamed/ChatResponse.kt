package unnamed

/**
 * What ChatResponder gives back for one prompt: either an error, or the answer with the tokens the
 * server reported and the credits charged for it.
 */
data class ChatResponse(
    val error: GenieError?,
    val answer: String?,
    val tokensUsed: Int?,
    val creditsUsed: Int?
)
