package unnamed

/** Holds the pending delayed callback; runDelayedCallback clears it once the callback has run. */
class CallbackHolder {
    @JvmField
    var callback: ((String) -> Unit)? = null
}
