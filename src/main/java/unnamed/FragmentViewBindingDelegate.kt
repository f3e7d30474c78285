package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made from its view by [bind] on first read and kept until that view
 * is destroyed (ViewBindingObserver watches each view's lifecycle, ViewBindingClearObserver drops
 * the binding), so a new view gets a new binding. Read it only while the view exists.
 */
class FragmentViewBindingDelegate(
    val fragment: Fragment,
    private val bind: (View) -> Any
) : ReadOnlyProperty<Fragment, Any> {

    var binding: Any? = null

    init {
        LambdaDispatcher(this, 6).invoke(fragment)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any {
        binding?.let { return it }
        // Throws when there is no view.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            "The binding of ${property.name} was read after the view was destroyed."
        }
        return bind(thisRef.requireView()).also { binding = it }
    }
}

/**
 * `private val binding by viewBinding(FragmentXBinding::bind)`: see [FragmentViewBindingDelegate]. A
 * binding made by ViewBindingLambda holds only the views it keeps, not its root.
 */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    val delegate = FragmentViewBindingDelegate(this, bind)
    @Suppress("UNCHECKED_CAST")
    return ReadOnlyProperty { thisRef, property -> delegate.getValue(thisRef, property) as T }
}

/** The same delegate as [viewBinding], under the name some screens use. */
fun <T : Any> Fragment.dataBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = viewBinding(bind)
