/*
 * Moves loadLanguages onto the IO dispatcher, passing the view model itself as its second
 * argument, and returns its result.
 */
package unnamed

import ai.content.generator.writer.assistant.translate.TranslateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun TranslateViewModel.translateText(
    text: String,
    sourceLang: LanguageItem,
    targetLang: String,
    options: List<*>
) : Any =
    withContext(Dispatchers.IO) { loadLanguages(text, this@translateText, sourceLang, targetLang) }
