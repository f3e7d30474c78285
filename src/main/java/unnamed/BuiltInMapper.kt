package unnamed

/**
 * One of the image loader's built-in data mappers; kind tells which.
 */
class BuiltInMapper(val kind: Int)
