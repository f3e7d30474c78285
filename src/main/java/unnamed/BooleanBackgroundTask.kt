package unnamed

import com.google.mlkit.common.model.RemoteModel

class BooleanBackgroundTask(
    private val textTranslator: TextTranslator,
    private val remoteModel: RemoteModel
) {
    /**
     * A null result from tryOrNullSuspending (a failed check) is reported as false.
     */
    suspend fun run(): Boolean =
        AppInfo.tryOrNullSuspending(null) {
            ModelDownloadCheckCoroutine(
                textTranslator = textTranslator,
                remoteModel = remoteModel
            ).run()
        } ?: false
}
