package unnamed

import android.content.Context

/**
 * A developer note from the translation code (TextTranslator: request sizes, tokens and credits).
 * It goes to the log only; nothing is shown to the user.
 */
fun Context.debugLog(message: String) {
    Logs.tag("debug").debug(message)
}
