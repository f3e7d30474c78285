package unnamed

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import timber.log.Timber

/**
 * Plain tagged logging, and the tree GenieApp plants: every line goes to logcat, and errors with a
 * throwable are also recorded by Crashlytics.
 */
object LegacyLogger {
    fun e(tag: String, message: String?) {
        Log.e(tag, message.orEmpty())
    }

    class DebugTree(private val context: Context) : Timber.DebugTree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            super.log(priority, tag ?: context.packageName, message, t)
            if (priority >= Log.ERROR && t != null) Firebase.crashlytics.recordException(t)
        }
    }
}
