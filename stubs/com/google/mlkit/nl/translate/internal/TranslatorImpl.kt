// Stand-in for ML Kit's com.google.mlkit.nl.translate.internal.TranslatorImpl (ML Kit is not
// served). No Java package translates offline, so this is a plain stand-in: it translates word by
// word through the bundled Glossary, keeps every word it has no entry for as it is, and keeps the
// spaces and punctuation between words. Models are "downloaded" through RemoteModelManager (kept in
// the process), and translate fails while the source or target model is not downloaded.
package com.google.mlkit.nl.translate.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

class TranslatorImpl(
    /** The options this translator was made with (ML Kit's obfuscated field name). */
    @JvmField val a: TranslatorOptions
) : Translator {
    @Volatile
    private var closed = false
    private val manager = RemoteModelManager.getInstance()
    private val models = listOf(a.sourceLanguage, a.targetLanguage)
        .distinct()
        .map { TranslateRemoteModel.Builder(it).build() }

    override fun downloadModelIfNeeded(): Task<Void?> = downloadModelIfNeeded(DownloadConditions.Builder().build())

    override fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void?> {
        check(!closed) { "Translator has been closed" }
        for (model in models) {
            val download = manager.download(model, conditions)
            if (!download.isSuccessful) return download
        }
        return Tasks.forResult(null)
    }

    override fun translate(input: String): Task<String> {
        if (closed) return Tasks.forException(IllegalStateException("Translator has been closed"))
        for (language in listOf(a.sourceLanguage, a.targetLanguage)) {
            if (TranslateLanguage.fromLanguageTag(language) != language) {
                return Tasks.forException(IllegalArgumentException("Unsupported translation language: $language"))
            }
        }
        val missing = models.firstOrNull { !manager.isModelDownloaded(it).result }
        if (missing != null) {
            return Tasks.forException(
                IllegalStateException("Translation model for ${missing.language} is not downloaded")
            )
        }
        return Tasks.forResult(Glossary.translate(input, a.sourceLanguage, a.targetLanguage))
    }

    override fun close() {
        closed = true
    }
}
