package unnamed

/** The shared value ViewBindingLambda case 21 gives for any context. */
object EmptyResult

/** An event ViewBindingLambda cases 1 and 2 take and ignore. */
class IgnoredEvent
