package unnamed

import kotlinx.coroutines.flow.Flow

/** Marks a flow that checks for cancellation on each emission itself (kotlinx.coroutines CancellableFlow). */
interface CancellableFlow<out T> : Flow<T>
