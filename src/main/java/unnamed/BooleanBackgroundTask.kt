package unnamed

class BooleanBackgroundTask(
    private val repository: TextTranslator,
    private val settings: Settings
) {
    /**
     * A null result from runSuspendCatching is reported as false.
     */
    suspend fun run(): Boolean =
        AnalyticsLogger.instance.runSuspendCatching(
            params = null,
            onRun = ModelDownloadCheckCoroutine(
                repository = repository,
                settings = settings
            )
        ) ?: false
}
