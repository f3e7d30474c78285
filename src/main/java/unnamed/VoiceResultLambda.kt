/*
 * Reads the first recognized text emitted by the voice input view model and passes it to
 * startSpeechRecognition on the fragment held in Q when that fragment is a WriteFragment or
 * ChattingFragment. Any other type only records an exception. W() is then called in every case.
 */
package unnamed

import ai.content.generator.writer.assistant.chat.chatting.ChattingFragment
import ai.content.generator.writer.assistant.write.WriteFragment
import kotlinx.coroutines.flow.first

class VoiceResultLambda(
    private val voiceInputFragment: VoiceInputFragment
) {

    suspend operator fun invoke(){
        val result = voiceInputFragment.viewModel.voiceInput.recognizedText.first()
        when (val fragment = voiceInputFragment.Q) {
            is WriteFragment -> fragment.startSpeechRecognition(result)
            is ChattingFragment -> fragment.startSpeechRecognition(result)
            else -> {
                Logs.recordException(Throwable("CouldNotLaunchVoiceInput"))
            }
        }
        voiceInputFragment.W()
    }
}
