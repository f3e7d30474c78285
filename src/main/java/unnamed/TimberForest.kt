package unnamed

/**
 * Timber's forest (timber.log.Timber.Forest) under the names its callers use: `ip4.a` is the
 * forest, [gp4.h] sets the tag of the next message and [gp4.a] logs it at debug level, both
 * through the app's logging facade [Logs].
 */
object gp4 {
    @JvmStatic
    fun h(tag: String) {
        Logs.tag(tag)
    }

    @JvmStatic
    fun a(message: String) {
        Logs.debug(message)
    }
}

object ip4 {
    @JvmField
    val a = gp4
}
