package unnamed

import javax.inject.Provider

/** Supplies a value on request (a provider role of TaskRouter). */
interface ResultSupplier {
    fun get(): Any?
}

/** Provider helpers (Dagger DoubleCheck / Firebase Lazy). */
object Providers {
    /** A provider that asks [provider] once, on its first get(), and keeps the answer. */
    @JvmStatic
    fun memoize(provider: Provider<Any?>): MemoizedProvider =
        provider as? MemoizedProvider ?: MemoizedProvider(provider)
}

/** Asks its delegate once, on the first get(), and answers the same instance afterwards. */
class MemoizedProvider(delegate: Provider<Any?>) : Provider<Any?> {
    private val value by lazy { delegate.get() }

    override fun get(): Any? = value
}

/** A service a component provides. */
interface ProvidedService

/** A provided service together with the provider of what it needs, resolved on first use. */
class ProvidedPair(@JvmField val service: ProvidedService, @JvmField val dependency: MemoizedProvider)
