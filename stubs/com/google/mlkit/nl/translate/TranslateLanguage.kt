// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslateLanguage (ML Kit is not served): the
// 59 language codes ML Kit's on-device translation supports.
package com.google.mlkit.nl.translate

import java.util.Locale

/**
 * Holds the supported codes as constants and in one list; fromLanguageTag takes a BCP-47 tag's
 * primary language ("zh-TW" gives "zh"), folds alternate codes such as "nb" or "fil" onto listed
 * ones and gives null for any code not in the list.
 */
object TranslateLanguage {
    const val AFRIKAANS = "af"
    const val ARABIC = "ar"
    const val BELARUSIAN = "be"
    const val BULGARIAN = "bg"
    const val BENGALI = "bn"
    const val CATALAN = "ca"
    const val CZECH = "cs"
    const val WELSH = "cy"
    const val DANISH = "da"
    const val GERMAN = "de"
    const val GREEK = "el"
    const val ENGLISH = "en"
    const val ESPERANTO = "eo"
    const val SPANISH = "es"
    const val ESTONIAN = "et"
    const val PERSIAN = "fa"
    const val FINNISH = "fi"
    const val FRENCH = "fr"
    const val IRISH = "ga"
    const val GALICIAN = "gl"
    const val GUJARATI = "gu"
    const val HEBREW = "he"
    const val HINDI = "hi"
    const val CROATIAN = "hr"
    const val HAITIAN_CREOLE = "ht"
    const val HUNGARIAN = "hu"
    const val INDONESIAN = "id"
    const val ICELANDIC = "is"
    const val ITALIAN = "it"
    const val JAPANESE = "ja"
    const val GEORGIAN = "ka"
    const val KANNADA = "kn"
    const val KOREAN = "ko"
    const val LITHUANIAN = "lt"
    const val LATVIAN = "lv"
    const val MACEDONIAN = "mk"
    const val MARATHI = "mr"
    const val MALAY = "ms"
    const val MALTESE = "mt"
    const val DUTCH = "nl"
    const val NORWEGIAN = "no"
    const val POLISH = "pl"
    const val PORTUGUESE = "pt"
    const val ROMANIAN = "ro"
    const val RUSSIAN = "ru"
    const val SLOVAK = "sk"
    const val SLOVENIAN = "sl"
    const val ALBANIAN = "sq"
    const val SWEDISH = "sv"
    const val SWAHILI = "sw"
    const val TAMIL = "ta"
    const val TELUGU = "te"
    const val THAI = "th"
    const val TAGALOG = "tl"
    const val TURKISH = "tr"
    const val UKRAINIAN = "uk"
    const val URDU = "ur"
    const val VIETNAMESE = "vi"
    const val CHINESE = "zh"

    private val all = listOf(
        AFRIKAANS, ARABIC, BELARUSIAN, BULGARIAN, BENGALI, CATALAN, CZECH, WELSH, DANISH, GERMAN,
        GREEK, ENGLISH, ESPERANTO, SPANISH, ESTONIAN, PERSIAN, FINNISH, FRENCH, IRISH, GALICIAN,
        GUJARATI, HEBREW, HINDI, CROATIAN, HAITIAN_CREOLE, HUNGARIAN, INDONESIAN, ICELANDIC, ITALIAN,
        JAPANESE, GEORGIAN, KANNADA, KOREAN, LITHUANIAN, LATVIAN, MACEDONIAN, MARATHI, MALAY, MALTESE,
        DUTCH, NORWEGIAN, POLISH, PORTUGUESE, ROMANIAN, RUSSIAN, SLOVAK, SLOVENIAN, ALBANIAN, SWEDISH,
        SWAHILI, TAMIL, TELUGU, THAI, TAGALOG, TURKISH, UKRAINIAN, URDU, VIETNAMESE, CHINESE
    )

    @JvmStatic
    fun getAllLanguages(): List<String> = all

    /**
     * The supported language of a BCP-47 tag ("es-MX" gives "es", "iw" gives "he"), or null when
     * the tag names no supported language ("und", "yi").
     */
    @JvmStatic
    fun fromLanguageTag(languageTag: String): String? {
        val language = when (val code = Locale.forLanguageTag(languageTag).language.lowercase(Locale.ROOT)) {
            "iw" -> HEBREW
            "in" -> INDONESIAN
            "nb", "nn" -> NORWEGIAN
            "fil" -> TAGALOG
            else -> code
        }
        return language.takeIf { it in all }
    }
}
