package unnamed

import coil.disk.DiskCache
import okhttp3.Call

/**
 * Fetcher factory for http and https Uris.
 */
class HttpUriFetcherFactory(
    val callFactory: Lazy<Call.Factory>,
    val diskCache: Lazy<DiskCache?>,
    val respectCacheHeaders: Boolean,
)
