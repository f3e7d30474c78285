package unnamed

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Opens the system settings screens the chat settings sheet points to. */
class SettingsNavigator @Inject constructor(@ApplicationContext private val context: Context) {

    /** The system's text-to-speech settings (LambdaDispatcher case 3); false when none exists. */
    fun openTextToSpeechSettings(): Boolean {
        val intent = Intent("com.android.settings.TTS_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return runCatching { context.startActivity(intent) }
            .onFailure { Logs.recordException(it) }
            .isSuccess
    }
}
