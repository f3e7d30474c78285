// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator (ML Kit is not served); made by
// Translation.getClient, implemented by internal.TranslatorImpl.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import java.io.Closeable

interface Translator : Closeable {
    /** Downloads the source and target language models unless they are on the device already. */
    fun downloadModelIfNeeded(): Task<Void?>

    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void?>

    /** Fails while either language model is not downloaded, as ML Kit does. */
    fun translate(input: String): Task<String>

    override fun close()
}
