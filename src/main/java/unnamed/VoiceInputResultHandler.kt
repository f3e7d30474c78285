/*
 * Starts speech recognition with the language stored in the data store, or shows a
 * VoiceInputFragment when the stored value is empty.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteFragment
import kotlinx.coroutines.flow.first

class VoiceInputResultHandler(
    private val fragment: WriteFragment
) {


    suspend fun handle() {
        // first() suspends until the flow emits one value and then stops collecting.
        val preferredSpokenLanguage = fragment
            .dataStoreManager
            .googleVoiceLanguageFlow.first()
        if (preferredSpokenLanguage.isNotEmpty()) {

            fragment
                .startSpeechRecognition(preferredSpokenLanguage)

        } else {
            VoiceInputFragment
                .newInstance(true)
                .show(
                    fragment.h(),
                    "VoiceInputFragment"
                )
        }
    }


}
