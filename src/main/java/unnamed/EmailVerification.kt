package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

/*
 * Firebase Auth's email verification step (TaskRouter kind 17): with a fresh id token, the auth
 * instance of the user's app sends the verification email. The auth stand-in has no mail service,
 * so nothing leaves this process.
 */

/** An id token of the signed-in user (Firebase Auth GetTokenResult). */
class GetTokenResult(val token: String?)

/** Where the verification link leads (Firebase Auth ActionCodeSettings). */
class ActionCodeSettings(val url: String)

/** A signed-in user and the app it belongs to (Firebase Auth FirebaseUser). */
class AuthUser(@JvmField val uid: String, private val app: FirebaseApp) {
    fun zza(): FirebaseApp = app
}

/** The auth instance of one app (Firebase Auth FirebaseAuth): [zza] sends a verification email. */
class AuthClient private constructor(val app: FirebaseApp) {
    /** The emails asked for, as (link, id token) pairs; none is sent. */
    val requestedEmails = mutableListOf<Pair<String, String>>()

    fun zza(settings: ActionCodeSettings, idToken: String): Task<Void?> {
        synchronized(requestedEmails) { requestedEmails += settings.url to idToken }
        return Tasks.forResult(null)
    }

    companion object {
        private val instances = HashMap<String, AuthClient>()

        @JvmStatic
        fun getInstance(app: FirebaseApp): AuthClient = synchronized(instances) {
            instances.getOrPut(app.name) { AuthClient(app) }
        }
    }
}
