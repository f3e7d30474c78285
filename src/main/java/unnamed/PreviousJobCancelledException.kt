package unnamed

import java.util.concurrent.CancellationException

/** Cancels the job of the previous value when a newer value arrives (kotlinx.coroutines ChildCancelledException). */
class PreviousJobCancelledException : CancellationException("Child of the scoped flow was cancelled")
