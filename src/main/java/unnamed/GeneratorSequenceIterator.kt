package unnamed

import java.util.NoSuchElementException

class GeneratorSequenceIterator<T : Any>(val generator: GeneratorSequence<T>) : Iterator<T> {
    var nextItem: T? = null
    var nextState: Int = -2 // -2 before the first value, -1 when the next value must be computed, 0 when the sequence has ended, 1 when nextItem is ready

    fun calcNext() {
        nextItem = if (nextState == -2) generator.getInitialValue() else generator.getNextValue(nextItem!!)
        // A null result ends the sequence for good: state 0 is never recomputed, so later next()
        // calls throw.
        nextState = if (nextItem == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0) {
            calcNext()
        }

        if (nextState == 0)
            throw NoSuchElementException()
        val result = nextItem as T

        // nextItem is kept: the following value is computed from it
        nextState = -1
        return result
    }

    /**
     * Repeated calls compute at most once per item and never skip one.
     */
    override fun hasNext(): Boolean {
        if (nextState < 0) {
            calcNext()
        }

        return nextState == 1
    }
}
