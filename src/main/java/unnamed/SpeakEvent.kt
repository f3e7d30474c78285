package unnamed

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Logged for every utterance handed to the engine (SpeakCoroutine): the voice's language ("-" when
 * the voice has no locale), the text's length and the device language, all in English.
 */
class SpeakEvent(val language: String, val characters: String, val deviceLanguage: String) {
    val name = "text_to_speech"
}

/** The analytics sink for SpeakEvent, beside EventLogger.log(NamedEvent). */
fun EventLogger.log(event: SpeakEvent) {
    val params = Bundle().apply {
        putString("language", event.language)
        putString("characters", event.characters)
        putString("device_language", event.deviceLanguage)
    }
    Firebase.analytics.logEvent(event.name, params)
}
