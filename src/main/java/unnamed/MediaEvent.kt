package unnamed

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Logged when scanned text goes into the question (LogMediaEventJob): where it came from (IMAGE,
 * PDF or CAMERA), how many characters it has and the language detected in it, in English ("" when
 * none was found).
 */
class MediaEvent(val length: Int, val type: String, val detectedLanguage: String) {
    val name = "scan_text"
}

/** The analytics sink for MediaEvent, beside EventLogger.log(NamedEvent). */
fun EventLogger.write(event: MediaEvent) {
    val params = Bundle().apply {
        putInt("length", event.length)
        putString("type", event.type)
        putString("detected_language", event.detectedLanguage)
    }
    Firebase.analytics.logEvent(event.name, params)
}
