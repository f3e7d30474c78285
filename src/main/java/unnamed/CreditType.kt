package unnamed

/**
 * What credits are spent on. Each has its own usage counter on the user record
 * (SyncedUserRepository.consumeCredits).
 */
enum class CreditType {
    CHAT,
    WRITE,
    TRANSLATE,
}
