package unnamed

import android.os.Handler
import com.google.android.gms.common.internal.Preconditions

/** Checks (GMS Preconditions). */
object CloseUtils {
    /** Throws NullPointerException when [value] is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?): T = Preconditions.checkNotNull(value)

    /** Throws IllegalStateException unless the caller runs on [handler]'s thread. */
    @JvmStatic
    fun checkHandlerThread(handler: Handler) {
        Preconditions.checkHandlerThread(handler)
    }
}
