package unnamed

import androidx.lifecycle.Observer

/** An Observer that hands each value to [block]; kind is its merged-lambda tag. */
class ObserverAdapter<T>(val kind: Int, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)
}
