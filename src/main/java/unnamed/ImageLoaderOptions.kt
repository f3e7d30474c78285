package unnamed

import coil.decode.ExifOrientationPolicy

/**
 * Options of an image loader.
 */
class ImageLoaderOptions(
    val networkObserverEnabled: Boolean,
    val addLastModifiedToFileCacheKey: Boolean,
    val respectCacheHeaders: Boolean,
    val bitmapFactoryMaxParallelism: Int,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy,
)
