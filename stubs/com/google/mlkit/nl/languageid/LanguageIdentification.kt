// Stand-in for ML Kit's com.google.mlkit.nl.languageid (ML Kit is not served): hands on to the
// optimaize language-detector (Maven Central), which identifies 70 languages offline from the
// profiles bundled in its jar. As ML Kit does, a language is reported only at a confidence of at
// least 0.5, else "und"; codes are ISO 639-1 ("zh-CN" and "zh-TW" both give "zh").
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

object LanguageIdentification {
    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier()
}

class LanguageIdentifier internal constructor() : java.io.Closeable {

    fun identifyLanguage(text: String): Task<String> =
        try {
            Tasks.forResult(identify(text))
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    override fun close() = Unit

    private fun identify(text: String): String {
        if (text.isBlank()) return UNDETERMINED_LANGUAGE_TAG
        val best = Detector.detector.getProbabilities(Detector.texts.forText(text)).maxByOrNull { it.probability }
        if (best == null || best.probability < CONFIDENCE_THRESHOLD) return UNDETERMINED_LANGUAGE_TAG
        return best.locale.language
    }

    /** Loads the bundled profiles once for the process (about a second). */
    private object Detector {
        val detector: LanguageDetector = LanguageDetectorBuilder.create(NgramExtractors.standard())
            .withProfiles(LanguageProfileReader().readAllBuiltIn())
            .build()
        val texts = CommonTextObjectFactories.forDetectingShortCleanText()
    }

    companion object {
        const val UNDETERMINED_LANGUAGE_TAG = "und"
        private const val CONFIDENCE_THRESHOLD = 0.5
    }
}
