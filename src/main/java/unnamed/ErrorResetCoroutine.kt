package unnamed

import ai.content.generator.writer.assistant.customer_service.CustomerServiceViewModel
import kotlinx.coroutines.delay

// Shows the error state for one second, then returns to idle
suspend fun ErrorResetCoroutine(viewModel: CustomerServiceViewModel) {
    viewModel.callState.set(CallStatus.ERROR)
    delay(1_000)
    // If cancelled during the delay, this never runs and ERROR stays set.
    viewModel.callState.set(CallStatus.IDLE)
}
