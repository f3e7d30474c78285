package unnamed

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.NullRequestDataException

/**
 * Request helpers of an image loader.
 */
internal class RequestService(
    val imageLoader: ImageLoader,
    val systemCallbacks: SystemCallbacks,
) {
    /**
     * The error result shows the request's fallback drawable when its data was null, else its
     * error drawable.
     */
    fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
        val drawable = if (throwable is NullRequestDataException) {
            request.fallback ?: request.error
        } else {
            request.error
        }
        return ErrorResult(drawable, request, throwable)
    }
}
