package unnamed

/** The screens' analytics calls: named events go to the analytics sink, errors to the log. */
object AnalyticsLogger {
    /** Whether this is a debug build; this build has no debug variant. */
    const val isDebug = false

    @JvmStatic
    fun logEvent(name: String) = AppInfo.logEvent(name)

    fun error(message: String, t: Throwable?) = Logs.error(message, t)
}
