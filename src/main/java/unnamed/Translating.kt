/*
 * A translation request that pairs a Language with a TranslationType.
 */
package unnamed

data class Translating(
    val info: Language,
    val caller: TranslationType
) : TranslationRequest()
