/*
 * Set as a coroutine context element under the CoroutineExceptionHandler key, it receives
 * exceptions that no coroutine caught and logs each one with the loader's toString text, without
 * rethrowing.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs exceptions that escape an image loader's coroutines.
 */
class LoaderExceptionHandler(
    val imageLoader: ImageLoader,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ImageLoader", "Uncaught exception in image loader " + imageLoader, exception)
    }
}
