package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts activities (androidx ContextCompat.startActivity). */
object ActivityLauncher {
    @JvmStatic
    fun startActivity(context: Context, intent: Intent, options: Bundle?) {
        context.startActivity(intent, options)
    }
}
