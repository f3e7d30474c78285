package unnamed

/** The sequence of generateSequence: a first value, then each next one from the one before, until null (kotlin.sequences GeneratorSequence). */
class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorSequenceIterator(this)
}
