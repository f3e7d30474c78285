/*
 * Forwards the system's memory-trim requests to both levels of an image loader's memory cache and
 * ignores configuration changes.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration

/**
 * Trims an image loader's memory cache when the system asks for memory.
 */
internal class SystemCallbacks(
    val imageLoader: ImageLoaderImpl,
    val context: Context,
    val networkObserverEnabled: Boolean,
) : ComponentCallbacks2 {

    override fun onTrimMemory(level: Int) {
        // With no cache yet (a null value), nothing is trimmed.
        imageLoader.memoryCache.value?.let { cache ->
            cache.primaryCache.trimMemory(level)
            cache.secondaryCache.trimMemory(level)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * Low memory is handled as the strongest trim level.
     */
    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
}
