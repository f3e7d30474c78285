/*
 * Runs Coil interceptors one after another. Each chain object is immutable and fixed at one
 * position. The interceptor at that position gets a chain for the next position and continues the
 * run by calling proceed on it. withRequest and withSize give a copy at the same position.
 */
package unnamed

import coil.EventListener
import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

/**
 * Chain position [index] in [interceptors]; proceed runs that interceptor with the chain of the
 * next position.
 */
class InterceptorChain(
    val initialRequest: ImageRequest,
    val interceptors: List<Interceptor>,
    val index: Int,
    override val request: ImageRequest,
    override val size: Size,
    val eventListener: EventListener,
    val isPlaceholderCached: Boolean,
) : Interceptor.Chain {

    /**
     * The index is unchanged, so an interceptor that swaps the request still hands on to the same
     * next interceptor.
     */
    override fun withRequest(request: ImageRequest): Interceptor.Chain =
        InterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    override fun withSize(size: Size): Interceptor.Chain =
        InterceptorChain(initialRequest, interceptors, index, request, size, eventListener, isPlaceholderCached)

    override suspend fun proceed(request: ImageRequest): ImageResult {
        // With interceptors [A, B], a chain at 0 calls A with a chain at 1, whose proceed calls B
        // with a chain at 2. B must return a result without proceeding, or interceptors[2] throws
        // IndexOutOfBoundsException.
        val next = InterceptorChain(initialRequest, interceptors, index + 1, request, size, eventListener, isPlaceholderCached)
        return interceptors[index].intercept(next)
    }
}
