package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Where sending the customer service form stands. */
enum class SubmitState {
    IDLE,
    LOADING,
    SUCCESS,
    ERROR;

    companion object {
        /** The state the form goes back to once a result was shown. */
        val DEFAULT = IDLE
    }
}

typealias CallState = SubmitState
typealias CallStatus = SubmitState
typealias UiState = SubmitState

fun <T> MutableStateFlow<T>.set(value: T) {
    this.value = value
}
