package unnamed

/** The languages voice input is offered in (VoiceInputStateLoader). */
class STTLanguage {
    companion object {
        /**
         * The text-to-speech engine's languages as language tags, in its order
         * (SpeechEngine.availableLanguages: the saved and the device language last).
         */
        suspend fun availableLanguages(tts: SpeechEngine): List<String> =
            tts.availableLanguages().map { it.toLanguageTag() }
    }
}
