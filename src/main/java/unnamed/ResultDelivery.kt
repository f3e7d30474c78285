package unnamed

/** The answer of a request: [code] 0 is success with [value]; any other code is a failure. */
class FetchResult(@JvmField val code: Int, @JvmField val value: Any?)

/** Receives the outcome of a request. */
interface ResultListener {
    fun onSuccess(value: Any?)

    fun onFailure(code: Int)
}

/** Delivers a failure [code] to [listener] where it is posted; [router] is the router that posted it. */
class FailureDelivery(
    @JvmField val router: TaskRouter,
    @JvmField val listener: ResultListener,
    @JvmField val code: Int,
    @JvmField val kind: Int
) : Runnable {
    override fun run() = listener.onFailure(code)
}

/** Delivers a success [value] to [listener] where it is posted; [router] is the router that posted it. */
class SuccessDelivery(
    @JvmField val router: TaskRouter,
    @JvmField val listener: ResultListener,
    @JvmField val value: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() = listener.onSuccess(value)
}
