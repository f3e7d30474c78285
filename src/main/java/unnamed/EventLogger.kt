package unnamed

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/** An analytics event with only a name. */
class NamedEvent(val name: String)

/** The analytics sink: events go to Firebase Analytics. */
object EventLogger {
    fun log(event: NamedEvent) {
        Firebase.analytics.logEvent(event.name, null)
    }
}
