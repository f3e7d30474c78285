package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil.request.ImageRequest
import coil.target.GenericViewTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * Ties a running request to the lifecycle it runs in.
 */
sealed interface RequestDelegate {
    /** Throws CancellationException when the request must not run. */
    fun assertActive() {}

    /** Called when the request starts. */
    fun start() {}

    /** Called when the request has finished, whatever the outcome. */
    fun complete() {}
}

/**
 * Cancels the request's job when its lifecycle is destroyed.
 */
class BaseRequestDelegate(
    private val lifecycle: Lifecycle,
    private val job: Job,
) : RequestDelegate, DefaultLifecycleObserver {

    override fun start() {
        lifecycle.addObserver(this)
    }

    override fun complete() {
        lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}

/**
 * Delegate of a request into a view target: the target's view must be attached, and destroying the
 * lifecycle cancels the request's job.
 */
class ViewTargetRequestDelegate(
    private val imageLoader: ImageLoader,
    private val initialRequest: ImageRequest,
    private val target: GenericViewTarget<*>,
    private val lifecycle: Lifecycle,
    private val job: Job,
) : RequestDelegate, DefaultLifecycleObserver {

    override fun assertActive() {
        if (!target.view.isAttachedToWindow) {
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun start() {
        lifecycle.addObserver(this)
        lifecycle.addObserver(target)
    }

    override fun complete() {
        lifecycle.removeObserver(target)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
        lifecycle.removeObserver(target)
        lifecycle.removeObserver(this)
    }
}
