package unnamed

import com.google.mlkit.common.model.RemoteModel

class BooleanBackgroundTask(
    private val repository: TextTranslator,
    private val settings: RemoteModel
) {
    /**
     * A null result from tryOrNullSuspending (a failed check) is reported as false.
     */
    suspend fun run(): Boolean =
        AppInfo.tryOrNullSuspending(null) {
            ModelDownloadCheckCoroutine(
                textTranslator = repository,
                remoteModel = settings
            ).run()
        } ?: false
}
