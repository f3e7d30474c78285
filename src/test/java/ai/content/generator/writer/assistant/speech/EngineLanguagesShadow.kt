package ai.content.generator.writer.assistant.speech

import android.speech.tts.TextToSpeech
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Robolectric's TextToSpeech with getAvailableLanguages answered as the platform does it (the
 * locales of the engine's voices); Robolectric leaves it to the unbound service, which gives null.
 */
@Implements(TextToSpeech::class)
class EngineLanguagesShadow : ShadowTextToSpeech() {
    @Implementation
    protected fun getAvailableLanguages(): Set<Locale> = voices.map { it.locale }.toSet()
}
