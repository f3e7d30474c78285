package unnamed

import android.os.Handler
import androidx.concurrent.futures.ResolvableFuture

/*
 * The library states BranchedCallback kinds 14, 17, 25 and its default kind complete: a future's
 * completer (androidx.concurrent CallbackToFutureAdapter), a job, a handler dispatcher and a lock.
 */

/**
 * The completer of a future (CallbackToFutureAdapter.Completer): b the future it sets, a its tag
 * and c its cancellation future; d once it has been set.
 */
class dy(
    @JvmField var a: Any?,
    @JvmField var b: fy?,
    @JvmField var c: Any?
) {
    @JvmField
    var d = false
}

/** The future a completer sets (CallbackToFutureAdapter.SafeFuture): b is what it delegates to. */
class fy {
    @JvmField
    val b = Delegate()

    /** Sets the future: i with a value, j with a failure, cancel to cancel it; each is true when it took effect. */
    class Delegate {
        @JvmField
        val future: ResolvableFuture<Any?> = ResolvableFuture.create()

        fun i(value: Any?): Boolean = future.set(value)

        fun j(error: Throwable): Boolean = future.setException(error)

        fun cancel(mayInterrupt: Boolean): Boolean = future.cancel(mayInterrupt)
    }
}

/** A completed deferred value (kotlinx.coroutines Deferred.getCompleted). */
fun interface as0 {
    fun c(): Any?
}

/** A job that can be cancelled with a cause (kotlinx.coroutines Job.cancel). */
fun interface h22 {
    fun b(cause: java.util.concurrent.CancellationException?)
}

/** A dispatcher over a handler (kotlinx-coroutines-android HandlerContext): c is the handler. */
class up1(@JvmField val c: Handler)

/** A lock released by its owner (kotlinx.coroutines Mutex.unlock). */
fun interface vx2 {
    fun a(owner: Any?)
}
