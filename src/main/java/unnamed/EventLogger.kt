package unnamed

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** An analytics event with only a name. */
class NamedEvent(val name: String)

/** The analytics sink: events go to Firebase Analytics. */
object EventLogger {
    fun log(event: NamedEvent) {
        Firebase.analytics.logEvent(event.name, null)
    }

    /** An event with parameters (UsageTracker). */
    fun log(name: String, params: Bundle?) {
        Firebase.analytics.logEvent(name, params)
    }
}
