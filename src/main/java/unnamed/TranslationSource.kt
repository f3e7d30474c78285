package unnamed

/**
 * The service that translates: ML Kit on the device, the OpenAI server, or none chosen. Stored by
 * name (preferences, AnswerTranslation parcels and JSON), so renaming a constant breaks stored
 * values. The order is the one WriteSuspendLambda case 2 reads by ordinal for the settings label.
 */
enum class TranslationSource {
    GOOGLE_TRANSLATE,
    OPEN_AI,
    NONE,
}
