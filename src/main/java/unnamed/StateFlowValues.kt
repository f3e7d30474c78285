package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the flow's value, in the setter form some callers write it (ValidateQuestionCoroutine). */
fun <T> MutableStateFlow<T>.setValue(value: T) {
    this.value = value
}
