package unnamed

/**
 * The billing connection as BillingManager tracks it. CLOSED is final: no reconnect is scheduled.
 */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    CONNECTING,
    CLOSED
}
