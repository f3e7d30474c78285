package unnamed

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import coil.load

/** View helpers under the name R8 merged them into: visibility and image loading. */
object em3 {
    /** Shows [view] when [visible], else takes it out of the layout; [owner] is the screen showing it. */
    @JvmStatic
    fun C(view: View, visible: Boolean, owner: LifecycleOwner?) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Loads the picture at [url] into [view] with [placeholder] shown meanwhile and on failure;
     * [onError] runs with an [e90] when the load fails. [defaultMask] marks the arguments left at
     * their defaults.
     */
    @JvmStatic
    fun o1(view: ImageView, url: String?, placeholder: Int, onError: ((Any?) -> Any?)?, defaultMask: Int) {
        view.load(url) {
            placeholder(placeholder)
            error(placeholder)
            listener(onError = { _, result -> onError?.invoke(e90(result.throwable)) })
        }
    }
}
