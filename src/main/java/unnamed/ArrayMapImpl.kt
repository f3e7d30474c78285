package unnamed

/** An array-backed map from small int keys to values; empty slots hold null (kotlin-reflect ArrayMapImpl). */
class ArrayMapImpl<T : Any> {
    var array: Array<Any?> = arrayOfNulls(20)
}
