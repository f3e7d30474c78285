package unnamed

/**
 * One HTTP/2 stream's flow-control state: the bytes it may still send.
 */
class StreamState(var sendWindow: Long)
