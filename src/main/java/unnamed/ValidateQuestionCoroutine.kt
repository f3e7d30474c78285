/*
 * Requests a write answer for the current input, cut to the state's maximum question length, and
 * routes the reply. Overlong input only raises a toast, and the request still goes out with the
 * truncated text. The speech-active flag is set true before the request and false after it.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun validateQuestion(scope: CoroutineScope, viewModel: WriteViewModel) {
    viewModel.isSpeechActive.setValue(true)
    val currentState = viewModel.uiState.first() as WriteFragmentState
    val maxLength = currentState.maxQuestionLength
    val riskLevel = viewModel.dataStoreManager.riskLevelWriteFlow.first().toDouble()
    if (viewModel.inputText.value.length > maxLength) {
        val context = viewModel.context
        val message = context.getString(R.string.question_too_long, maxLength)
        UiHelpers.showToastWithDefaults(context, null, message, false)
    }
    val truncatedInput = TextUtils.truncate(maxLength, viewModel.inputText.value)
    val response = viewModel.openAIRepository.fetchWriteAnswer(truncatedInput, riskLevel)
    // A present answer emits true on responseFlow in the view model scope and sets the result;
    // otherwise the error job is launched in the scope passed in.
    if (response.answer != null) {
        viewModel.viewModelScope.launch { viewModel.responseFlow.emit(true) }
        viewModel.resultText.setValue(response.answer)
    } else {
        scope.launch { QuestionErrorJob(viewModel, response) }
    }
    viewModel.isSpeechActive.setValue(false)
}
