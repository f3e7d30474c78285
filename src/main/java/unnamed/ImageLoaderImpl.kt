/*
 * Loads images by running each request through an interceptor chain that ends in the engine
 * interceptor. The constructor adds built-in mappers, keyers, fetcher factories and a bitmap
 * decoder to the given registry, then freezes them into immutable lists. enqueue launches
 * executeRequest on a supervisor scope bound to the main dispatcher and returns a disposable,
 * shared per view for view targets. executeRequest shows a placeholder, runs the chain and reports
 * the result to the target and the listener.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import coil.EventListener
import coil.decode.BitmapFactoryDecoder
import coil.disk.DiskCache
import coil.intercept.Interceptor
import coil.request.DefaultRequestOptions
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.SuccessResult
import coil.target.GenericViewTarget
import coil.target.Target
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.HttpUrl

internal class ImageLoaderImpl(
    context: Context,
    val defaults: DefaultRequestOptions,
    val memoryCache: Lazy<MemoryCache?>,
    diskCache: Lazy<DiskCache?>,
    callFactory: Lazy<Call.Factory>,
    val eventListenerFactory: EventListener.Factory,
    componentRegistry: Components,
    options: ImageLoaderOptions,
) : ImageLoader {

    /**
     * SupervisorJob keeps one failed request from cancelling the others; Main.immediate runs work
     * at once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
    val requestService: RequestService
    val components: Components
    val interceptors: List<Interceptor>

    init {
        // System callbacks are created first because the request service needs them, but they are
        // registered with the context only at the end of init, after every field is set.
        val systemCallbacks = SystemCallbacks(this, context, options.networkObserverEnabled)
        requestService = RequestService(this, systemCallbacks)
        val builder = ComponentsBuilder(componentRegistry)
        builder.addMapper(BuiltInMapper(2), HttpUrl::class.java)
        builder.addMapper(BuiltInMapper(5), String::class.java)
        builder.addMapper(BuiltInMapper(1), Uri::class.java)
        builder.addMapper(BuiltInMapper(4), Uri::class.java)
        builder.addMapper(BuiltInMapper(3), Int::class.javaObjectType)
        builder.addMapper(BuiltInMapper(0), ByteArray::class.java)
        builder.keyers.add(Pair(UriKeyer(), Uri::class.java))
        builder.keyers.add(Pair(FileKeyer(options.addLastModifiedToFileCacheKey), File::class.java))
        builder.addFetcherFactory(HttpUriFetcherFactory(callFactory, diskCache, options.respectCacheHeaders), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(5), File::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(0), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(3), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(6), Uri::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(4), Drawable::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(1), Bitmap::class.java)
        builder.addFetcherFactory(BuiltInFetcherFactory(2), ByteBuffer::class.java)
        builder.decoderFactories.add(
            BitmapFactoryDecoder.Factory(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy)
        )
        val componentInterceptors = builder.interceptors.toImmutableList()
        components = Components(
            componentInterceptors,
            builder.mappers.toImmutableList(),
            builder.keyers.toImmutableList(),
            builder.fetcherFactories.toImmutableList(),
            builder.decoderFactories.toImmutableList(),
        )
        // The chain starts at index 0, so registered interceptors run in order and the engine
        // interceptor is reached last.
        interceptors = componentInterceptors + EngineInterceptor(this, requestService)
        AtomicBoolean(false)
        context.registerComponentCallbacks(systemCallbacks)
    }

    /**
     * Runs one request to completion; only cancellation escapes as an exception, and any other
     * failure becomes an error result already delivered to the target and the listener.
     */
    private suspend fun executeRequest(initialRequest: ImageRequest): ImageResult {
        val job = coroutineContext.job
        val lifecycle = initialRequest.lifecycle
        val initialTarget = initialRequest.target
        // View targets get a delegate that knows the loader, request and target; any other target
        // gets a base delegate holding only the lifecycle and job.
        val delegate = if (initialTarget is GenericViewTarget<*>) {
            ViewTargetRequestDelegate(requestService.imageLoader, initialRequest, initialTarget, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
        delegate.assertActive()
        // The request is rebuilt with this loader's defaults and resolvedScale reset to 0, and
        // everything below uses the rebuilt request.
        val builder = ImageRequestBuilder(initialRequest, initialRequest.context)
        builder.defaults = defaults
        builder.resolvedScale = 0
        val request = builder.build()
        val eventListener = eventListenerFactory.create(request)
        try {
            // Throwing here routes null data into the catch, so such a request yields
            // requestService.errorResult, passed through onError.
            if (request.data === NullRequestData) {
                throw NullRequestDataException()
            }
            delegate.start()
            // Suspends until the lifecycle is started, so no target callback runs before then.
            request.lifecycle.awaitStarted()
            // A bitmap already in the memory cache serves as the placeholder.
            val placeholderBitmap = memoryCache.value?.let { cache ->
                request.memoryCacheKey?.let { key ->
                    cache.primaryCache.get(key) ?: cache.secondaryCache.get(key)
                }?.bitmap
            }
            // A hit in either cache is wrapped with the request's resources; no cache, no key or a
            // miss falls back to the request's placeholder.
            val placeholder = if (placeholderBitmap != null) {
                BitmapDrawable(request.context.resources, placeholderBitmap)
            } else {
                request.placeholder
            }
            request.target?.onStart(placeholder)
            request.listener?.onStart(request)
            val size = request.sizeResolver.size()
            // The size is resolved before switching dispatchers; the last argument tells the chain
            // whether a cached placeholder was shown.
            val result = withContext(request.interceptorDispatcher) {
                InterceptorChain(request, interceptors, 0, request, size, eventListener, placeholderBitmap != null)
                    .proceed(request)
            }
            when (result) {
                is SuccessResult -> onSuccess(result, request.target, eventListener)
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is reported to the listener and rethrown, so the coroutine ends
            // cancelled instead of producing an error result.
            if (throwable is CancellationException) {
                request.listener?.onCancel(request)
                throw throwable
            }
            val result = requestService.errorResult(request, throwable)
            onError(result, request.target, eventListener)
            return result
        } finally {
            delegate.complete()
        }
    }

    /**
     * Returns once the coroutine is launched; on the main thread, Main.immediate may run
     * executeRequest up to its first suspension before this returns.
     */
    override fun enqueue(request: ImageRequest): Disposable {
        scope.launch {
            executeRequest(request)
        }
        val target = request.target
        // Requests into one view share a manager, and locking it keeps reading and replacing its
        // disposable together.
        if (target is GenericViewTarget<*>) {
            val manager = requestManagerFor(target.view)
            return synchronized(manager) {
                var disposable = manager.currentDisposable
                // A restarted request on the main thread keeps the view's current disposable.
                if (disposable != null && Looper.myLooper() == Looper.getMainLooper() && manager.isRestart) {
                    manager.isRestart = false
                } else {
                    // Any pending clear is cancelled, and a new ViewDisposable becomes the view's
                    // current one.
                    manager.pendingClear?.cancel(null)
                    manager.pendingClear = null
                    disposable = ViewDisposable()
                    manager.currentDisposable = disposable
                }
                disposable
            }
        } else {
            return OneShotDisposable()
        }
    }

    /**
     * Delivers the drawable to the target first, then the result to the listener; either may be
     * null.
     */
    private fun onSuccess(result: SuccessResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        val drawable = result.drawable
        target?.onSuccess(drawable)
        request.listener?.onSuccess(request, result)
    }

    /**
     * Mirrors onSuccess for failures: the target gets the error drawable, then the listener gets
     * the result.
     */
    private fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        val drawable = result.drawable
        target?.onError(drawable)
        request.listener?.onError(request, result)
    }
}
