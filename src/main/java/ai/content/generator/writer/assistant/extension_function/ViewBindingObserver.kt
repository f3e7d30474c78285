/*
 * When the lifecycle it observes reaches onCreate, it starts observing the fragment's
 * viewLifecycleOwnerLiveData.
 */
package ai.content.generator.writer.assistant.extension_function

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.FragmentViewBindingDelegate
import unnamed.LifecycleCallback
import unnamed.ObserverAdapter

class ViewBindingObserver(
    private val delegate: FragmentViewBindingDelegate,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        // Observe the viewLifecycleOwnerLiveData and clear binding when the
        // associated View is destroyed
        delegate.fragment.viewLifecycleOwnerLiveData.observe(
            delegate.fragment,
            ObserverAdapter(2, LifecycleCallback(delegate, 6))
        )
    }
}
