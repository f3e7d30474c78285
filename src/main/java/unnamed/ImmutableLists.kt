package unnamed

import java.util.Collections

/**
 * A read-only copy of this list.
 */
fun <T> List<T>.toImmutableList(): List<T> = Collections.unmodifiableList(ArrayList(this))
