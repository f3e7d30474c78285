/*
 * Cancels any running animation on the view when the observed lifecycle is destroyed, then
 * unregisters itself so the lifecycle no longer holds it.
 */
package ai.content.generator.writer.assistant.extension_function

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatedVisibilityObserver(
    private val view: View
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        view.animate().cancel()
        owner.lifecycle.removeObserver(this)
    }
}
