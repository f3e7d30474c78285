package unnamed

/**
 * The service that translates: ML Kit on the device, the OpenAI server, or none chosen. Stored by
 * name (preferences, AnswerTranslation parcels and JSON), so renaming a constant breaks stored
 * values.
 */
enum class TranslationSource {
    NONE,
    GOOGLE_TRANSLATE,
    OPEN_AI,
}
