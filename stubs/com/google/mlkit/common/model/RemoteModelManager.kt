// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModelManager (ML Kit is not served).
// "Downloaded" models are kept per model in this process: a download marks the model as on the
// device (nothing is fetched; a translation model's words are bundled, see
// com.google.mlkit.nl.translate.internal.Glossary), a delete removes the mark. As on a device, the
// English translation model is always there and cannot be deleted. Tasks complete before they are
// returned.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel

class RemoteModelManager private constructor() {

    fun isModelDownloaded(remoteModel: RemoteModel): Task<Boolean> =
        Tasks.forResult(DownloadedModels.contains(remoteModel))

    fun download(remoteModel: RemoteModel, conditions: DownloadConditions): Task<Void?> =
        DownloadedModels.download(remoteModel)

    fun deleteDownloadedModel(remoteModel: RemoteModel): Task<Void?> =
        DownloadedModels.delete(remoteModel)

    fun <T : RemoteModel> getDownloadedModels(modelType: Class<T>): Task<Set<T>> =
        Tasks.forResult(DownloadedModels.all().filterIsInstance(modelType).toSet())

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance(): RemoteModelManager = instance
    }
}

/** The models on the "device": one set for the process. */
internal object DownloadedModels {
    private val english = TranslateRemoteModel.Builder(TranslateLanguage.ENGLISH).build()
    private val models = linkedSetOf<RemoteModel>(english)

    fun contains(model: RemoteModel): Boolean = synchronized(models) { model in models }

    fun all(): List<RemoteModel> = synchronized(models) { models.toList() }

    fun download(model: RemoteModel): Task<Void?> {
        if (model is TranslateRemoteModel && TranslateLanguage.fromLanguageTag(model.language) != model.language) {
            return Tasks.forException(IllegalArgumentException("Unsupported translation language: ${model.language}"))
        }
        synchronized(models) { models.add(model) }
        return Tasks.forResult(null)
    }

    fun delete(model: RemoteModel): Task<Void?> {
        if (model == english) {
            return Tasks.forException(IllegalStateException("The English model cannot be deleted"))
        }
        synchronized(models) { models.remove(model) }
        return Tasks.forResult(null)
    }
}
