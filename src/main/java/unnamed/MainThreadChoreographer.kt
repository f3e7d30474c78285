package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

public abstract class MainThreadChoreographer {
    public companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Null when building the main-thread handler throws, such as when reflection cannot reach
         * createAsync.
         */
        private val mainDispatcher: MainHandlerContext? =
            runCatching {
                MainHandlerContext(asyncHandler(Looper.getMainLooper()))
            }.getOrNull()

        @JvmStatic
        public fun asyncHandler(looper: Looper): Handler {
            // The null receiver works because createAsync is a static method.
            val handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
            return handler as Handler
        }
    }
}
