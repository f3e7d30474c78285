// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslatorOptions (ML Kit is not served): the
// source and target language of a translator.
package com.google.mlkit.nl.translate

/**
 * Holds a translator's source and target language; build throws IllegalArgumentException when
 * either is unset, and two options with the same pair of languages are equal and hash alike.
 */
class TranslatorOptions private constructor(
    val sourceLanguage: String,
    val targetLanguage: String
) {
    override fun equals(other: Any?): Boolean =
        other is TranslatorOptions && other.sourceLanguage == sourceLanguage && other.targetLanguage == targetLanguage

    override fun hashCode(): Int = sourceLanguage.hashCode() * 31 + targetLanguage.hashCode()

    class Builder {
        private var sourceLanguage: String? = null
        private var targetLanguage: String? = null

        fun setSourceLanguage(sourceLanguage: String): Builder = apply { this.sourceLanguage = sourceLanguage }

        fun setTargetLanguage(targetLanguage: String): Builder = apply { this.targetLanguage = targetLanguage }

        fun build(): TranslatorOptions = TranslatorOptions(
            requireNotNull(sourceLanguage) { "Source language must be set" },
            requireNotNull(targetLanguage) { "Target language must be set" }
        )
    }
}
