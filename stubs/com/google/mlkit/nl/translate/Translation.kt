// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translation (ML Kit is not served).
package com.google.mlkit.nl.translate

import com.google.mlkit.nl.translate.internal.TranslatorImpl

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = TranslatorImpl(options)
}
