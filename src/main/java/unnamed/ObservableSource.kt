package unnamed

/** A source TaskRouter kind 0 observes. */
interface ObservableSource

/** The callback TaskRouter kind 0 gives its [source]; [owner] is the router. */
class SourceCallback(
    @JvmField val owner: TaskRouter,
    @JvmField val source: ObservableSource,
    @JvmField val kind: Int
)
