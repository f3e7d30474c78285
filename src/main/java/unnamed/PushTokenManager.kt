package unnamed

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging

/**
 * Hands on the app's current cloud-messaging token when it changes. The app sends it nowhere else:
 * it is logged, as at start-up.
 */
object PushTokenManager {
    @Suppress("UNUSED_PARAMETER")
    fun refresh(context: Context) {
        Firebase.messaging.token
            .addOnSuccessListener { Logs.tag("FCM").i(it) }
            .addOnFailureListener { Logs.error("FCM token refresh failed", it) }
    }
}
