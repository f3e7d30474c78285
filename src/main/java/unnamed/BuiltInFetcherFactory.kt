package unnamed

/**
 * One of the image loader's built-in fetcher factories; kind tells which.
 */
class BuiltInFetcherFactory(val kind: Int)
