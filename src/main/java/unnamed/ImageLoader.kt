package unnamed

import coil.request.ImageRequest

/**
 * Loads image requests in the background.
 */
interface ImageLoader {
    fun enqueue(request: ImageRequest): Disposable
}
