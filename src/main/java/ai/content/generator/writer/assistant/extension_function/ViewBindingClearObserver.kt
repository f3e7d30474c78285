/*
 * Sets the delegate's binding to null when the observed lifecycle is destroyed, releasing the
 * reference to the destroyed views.
 */
package ai.content.generator.writer.assistant.extension_function

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.FragmentViewBindingDelegate

class ViewBindingClearObserver(
    private val delegate: FragmentViewBindingDelegate,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        delegate.binding = null
    }
}
