/*
 * Invokes the repository, substituting an empty list whenever the wrapped call yields null.
 */
package unnamed

class ListFetcher(private val repository: TextTranslator) {
    suspend fun fetch() = AppInfo.tryOrNullSuspending(null) {
        repository.invoke()
    } ?: emptyList()
}
