package unnamed

import ai.content.generator.writer.assistant.extension_function.ViewBindingClearObserver
import androidx.lifecycle.LifecycleOwner

/**
 * FragmentViewBindingDelegate's callback for each new view lifecycle owner (null when the view is
 * gone): the delegate's binding is dropped when that view is destroyed. kind is its merged-lambda
 * tag.
 */
class LifecycleCallback(private val delegate: FragmentViewBindingDelegate, val kind: Int) : (LifecycleOwner?) -> Unit {
    override fun invoke(owner: LifecycleOwner?) {
        owner?.lifecycle?.addObserver(ViewBindingClearObserver(delegate))
    }
}
