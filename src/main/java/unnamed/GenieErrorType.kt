package unnamed

/**
 * Why an answer failed: the prompt was refused by moderation, or no usable answer came back
 * (network, server or empty reply).
 */
enum class GenieErrorType {
    POLICY_VIOLATION,
    NETWORK,
}
