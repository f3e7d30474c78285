package unnamed

/**
 * Reader side of an HTTP/2 connection; [session] is the connection it reads for.
 */
class Connection(val session: ConnectionSession)
