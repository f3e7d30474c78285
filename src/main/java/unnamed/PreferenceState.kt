package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Preferences of a preference data store.
 */
open class PreferenceState

/**
 * Preferences that can be changed until [readySignal] is set.
 */
class MutablePreferenceState : PreferenceState() {
    val readySignal = AtomicBoolean(false)
}
