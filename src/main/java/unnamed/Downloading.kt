/*
 * Translation request for a language being downloaded, with the requesting type.
 */
package unnamed

data class Downloading(val info: Language, val caller: TranslationType) : TranslationRequest()
