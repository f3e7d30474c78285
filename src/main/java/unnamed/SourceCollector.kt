package unnamed

class SourceCollector(private val host: ChatHost) {
    suspend fun collect(): Any? {
        // The result is returned untyped, so callers cast it themselves.
        return host.kotlinUtils.awaitValue()
    }
}
