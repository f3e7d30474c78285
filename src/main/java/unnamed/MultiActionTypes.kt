package unnamed

import kotlin.coroutines.CoroutineContext

/** What a choice was made in; MultiActionHandler cases 2 and 3 take it and use only the position. */
interface ChoiceSource

/** A flow collector's coroutine context, which MultiActionHandler's fold step checks emissions against. */
class ContextHolder(@JvmField val context: CoroutineContext)
