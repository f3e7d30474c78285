/*
 * Ties a listener to a lifecycle: startCallback runs on each onStart and stopCallback on each
 * onStop, so the listener is active only while the owner is started. Each event is logged with the
 * tag. On destroy it removes itself from the constructor's owner, which must be the lifecycle it
 * was added to.
 */
package ai.content.generator.writer.assistant.extension_function

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.Logs

class SetupListenerObserver(
    lifecycleOwner: LifecycleOwner,
    private val tag: String,
    private val startCallback: () -> Unit,
    private val stopCallback: () -> Unit
) : DefaultLifecycleObserver {
    private val owner: LifecycleOwner = lifecycleOwner

    override fun onStop(source: LifecycleOwner) {
        stopCallback()
        Logs.tag("~~~")
        Logs.d("removeListener CALLED for $tag")
    }

    override fun onStart(owner: LifecycleOwner) {
        startCallback()
        Logs.tag("~~~")
        Logs.d("addListener CALLED for $tag")
    }

    override fun onDestroy(source: LifecycleOwner) {
        Logs.tag("~~~")
        Logs.d("removeObserver CALLED for $tag")
        owner.lifecycle.removeObserver(this)
    }
}
