package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendTextCoroutine(text: String) =
    AppUtils.safeCall(null) { sendTextRequest(text) }
