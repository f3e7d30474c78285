package unnamed

import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Provider
import kotlinx.coroutines.tasks.await

class ModelDownloadCheckCoroutine(val textTranslator: TextTranslator, val remoteModel: RemoteModel) {

    suspend fun run(): Any? {
        val modelRegistry = textTranslator.modelRegistry
        CloseUtils.checkNotNull(remoteModel, "RemoteModel cannot be null")
        // The manager is looked up by the RemoteModel class key; an unregistered provider fails
        // the null check.
        val provider = modelRegistry.providers[RemoteModel::class.java] as Provider<*>?
        CloseUtils.checkNotNull(provider)
        val task: Task<*> = (provider!!.get() as ModelManager).isModelDownloaded(remoteModel)
        // Suspends until the Task completes; a failed Task throws from await.
        return task.await()
    }
}
