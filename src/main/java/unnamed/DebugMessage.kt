package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Logs [text] and, in a debuggable build, also shows it as a short toast. The toast is posted to
 * the main thread, so this may be called from any thread.
 */
fun Context.showDebugMessage(text: String) {
    Logs.debug(text)
    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        val appContext = applicationContext
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
        }
    }
}
