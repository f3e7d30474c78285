/*
 * Keeps a main-thread coroutine dispatcher backed by an asynchronous Handler, obtained
 * reflectively.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

public abstract class MainThreadChoreographer {
    public companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Stays null if any step throws, because runCatching catches it and getOrNull maps failure
         * to null.
         */
        private val mainDispatcher: HandlerDispatcher? =
            runCatching {
                asyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
            }.getOrNull()

        @JvmStatic
        public fun asyncHandler(looper: Looper): Handler {
            // createAsync is static, hence the null receiver.
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
            return handler as Handler
        }
    }
}
