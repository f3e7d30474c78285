/*
 * Logs a MediaEvent with the length of language, a media type chosen by requestCode, and the
 * language detected in that string by the fragment's translation repository, named in English.
 */
package unnamed

import ai.content.generator.writer.assistant.write.WriteFragment
import java.util.Locale

suspend fun logMediaEventJob(
    requestCode: Int,
    fragment: WriteFragment,
    language: String
) {
    val mediaType = when (requestCode) {
        3942 -> {
            "IMAGE"
        }

        8941 -> {
            "IMAGE"
        }

        9634 -> {
            "PDF"
        }

        else -> {
            "CAMERA"
        }
    }

    val detectedLanguage = fragment.translationRepository.detectLanguage(
        language
    )
        .let { languageCode ->
            if (languageCode != null) {
                // A detected code such as "fr" becomes "French"; a null detection leaves the name
                // empty.
                Locale(languageCode, "")
                    .getDisplayName(Locale.ENGLISH)
            } else {
                ""
            }

        }

    EventLogger.write(
        MediaEvent(
            length = language.length,
            type = mediaType,
            detectedLanguage = detectedLanguage
        )
    )
}
