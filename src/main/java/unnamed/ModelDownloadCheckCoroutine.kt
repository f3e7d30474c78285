package unnamed

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.RemoteModel
import kotlinx.coroutines.tasks.await

class ModelDownloadCheckCoroutine(val textTranslator: TextTranslator, val remoteModel: RemoteModel) {

    suspend fun run(): Boolean {
        val modelRegistry = textTranslator.appInstance
        Preconditions.checkNotNull(remoteModel, "RemoteModel cannot be null")
        // RemoteModelManager looks up the manager of the model's kind itself (ML Kit's public call in
        // place of the provider lookup that was inlined here).
        val task: Task<Boolean> = modelRegistry.isModelDownloaded(remoteModel)
        // Suspends until the Task completes; a failed Task throws from await.
        return task.await()
    }
}
