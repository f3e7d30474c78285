/*
 * Every method forwards straight to Timber, so output goes wherever the planted trees send it; the
 * aliases differ only in level: debug, info, warn or error.
 */
package unnamed

import timber.log.Timber

/**
 * The app's one logging facade, over Timber. `logger`, `tree`, `instance` and `Companion` name the facade itself,
 * as its callers reach it under those names.
 */
object Logs {
    /**
     * All four fields are this same object, so Logs.logger.e(...) reaches the same method as
     * Logs.e(...).
     */
    @JvmField val logger = this
    @JvmField val tree = this
    @JvmField val instance = this
    @JvmField val Companion = this

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    /**
     * Timber keeps the tag for the next log call only; returning this lets that call be chained
     * right after.
     */
    fun tag(tag: String): Logs = apply { Timber.tag(tag) }

    /**
     * A null message is logged as the text "null".
     */
    fun d(message: Any?, t: Throwable? = null) = Timber.d(t, message.toString())

    fun debug(message: String) = Timber.d(message)

    fun log(message: String) = Timber.d(message)

    /**
     * Logs at error level, whereas the one-argument log logs at debug.
     */
    fun log(message: String, error: Throwable?) = Timber.e(error, message)

    fun warn(message: String, t: Throwable?) = Timber.w(t, message)

    fun i(message: String) = Timber.i(message)

    fun info(message: String) = Timber.i(message)

    fun e(message: String, t: Throwable?) = Timber.e(t, message)

    fun b(message: String, t: Throwable?) = Timber.e(t, message)

    fun error(message: String, t: Throwable? = null) = Timber.e(t, message)

    fun error(t: Throwable?) = Timber.e(t)

    fun logError(t: Throwable?) = Timber.e(t)

    fun logError(message: String, t: Throwable?) = Timber.e(t, message)

    fun logException(t: Throwable?) = Timber.e(t)

    fun exception(t: Throwable?) = Timber.e(t)

    fun handle(t: Throwable?) = Timber.e(t)

    fun recordException(t: Throwable?) = Timber.e(t)

    fun logThrowable(t: Throwable?) = Timber.e(t)

    fun logMessage(message: String, t: Throwable?) = Timber.e(t, message)
}
