package unnamed

/**
 * Memory cache keyer for File data; the key may include the file's last-modified time.
 */
class FileKeyer(val addLastModifiedToFileCacheKey: Boolean)
