package unnamed

import android.util.Pair
import com.google.android.gms.tasks.Task

/** Requests in flight, one per key, so equal requests share one task (Firebase Messaging RequestDeduplicator). */
class PendingRequests {
    @JvmField
    val requests: MutableMap<Pair<String, String>, Task<*>> = HashMap()
}
