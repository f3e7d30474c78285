/*
 * Wraps a TextTranslator so that invoking this object suspends while the translator's state is
 * refreshed.
 */
package unnamed

class RetryCoroutine(private val store: TextTranslator) {
    suspend operator fun invoke() {
        store.refreshState()
    }
}
