package unnamed

/**
 * Memory cache keyer for Uri data.
 */
class UriKeyer
