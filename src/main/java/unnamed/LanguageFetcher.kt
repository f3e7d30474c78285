/*
 * Suspend function asking the translator to fetch one language by its code.
 */
package unnamed

class LanguageFetcher(
    private val repository: TextTranslator,
    private val language: Language
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        return repository.fetchLanguage(language.languageCode)
    }
}
