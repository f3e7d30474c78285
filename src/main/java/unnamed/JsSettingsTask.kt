package unnamed

import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Settings

/**
 * Tells the session's settings listener the settings held in [settings].
 */
class JsSettingsTask(
    name: String,
    val session: ConnectionSession,
    val settings: Ref.ObjectRef<Settings>,
    val kind: Int,
) : Task(name, true) {

    override fun runOnce(): Long {
        session.settingsListener?.invoke(settings.element)
        return -1L
    }
}
