// Stand-in for Firebase Auth (not served): signs in with a Google credential in this process. The
// user id is derived from the Google ID token: from its subject (the Google account id) when the
// token is a JWT, else from the whole token, so the same account always gets the same uid. Name,
// email and picture come from the token's claims. Nothing leaves this process.
package com.google.firebase.auth

import android.net.Uri
import android.util.Base64
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import org.json.JSONObject
import java.math.BigInteger
import java.security.MessageDigest

class FirebaseAuth private constructor() {
    private val knownUids = mutableSetOf<String>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val google = credential as GoogleAuthCredential
        val token = google.idToken ?: google.accessToken!!
        val claims = claimsOf(token)
        val expiresAt = claims?.optLong("exp", 0L) ?: 0L
        if (expiresAt != 0L && expiresAt * 1000 < System.currentTimeMillis()) {
            return Tasks.forException(
                FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed or has expired.")
            )
        }
        val subject = claims?.optString("sub")?.takeIf { it.isNotEmpty() }
        val uid = uidOf("google.com:" + (subject ?: token))
        val user = FirebaseUser(
            uid,
            claims?.optString("name")?.takeIf { it.isNotEmpty() },
            claims?.optString("email")?.takeIf { it.isNotEmpty() },
            claims?.optString("picture")?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
        )
        val isNewUser = synchronized(knownUids) { knownUids.add(uid) }
        currentUser = user
        return Tasks.forResult(SignInResult(user, SignInInfo(isNewUser)))
    }

    fun signOut() {
        currentUser = null
    }

    /** The payload of a JWT (header.payload.signature), or null when the token is not one. */
    private fun claimsOf(token: String): JSONObject? = runCatching {
        val parts = token.split('.')
        if (parts.size != 3) return null
        JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)))
    }.getOrNull()

    /** 28 letters and digits, like Firebase uids, from the SHA-256 of [key]. */
    private fun uidOf(key: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        return BigInteger(1, digest).toString(36).padStart(28, '0').take(28)
    }

    companion object {
        internal val instance = FirebaseAuth()
    }
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.instance

class FirebaseUser internal constructor(
    val uid: String,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri?,
)

interface AuthResult {
    val user: FirebaseUser?
    val additionalUserInfo: AdditionalUserInfo?
}

interface AdditionalUserInfo {
    /** True on the first sign-in of this user. */
    val isNewUser: Boolean
}

private class SignInResult(override val user: FirebaseUser?, override val additionalUserInfo: AdditionalUserInfo?) : AuthResult

private class SignInInfo(override val isNewUser: Boolean) : AdditionalUserInfo

abstract class AuthCredential internal constructor() {
    abstract val provider: String
}

class GoogleAuthCredential internal constructor(val idToken: String?, val accessToken: String?) : AuthCredential() {
    override val provider: String = GoogleAuthProvider.PROVIDER_ID
}

class GoogleAuthProvider private constructor() {
    companion object {
        const val PROVIDER_ID = "google.com"

        @JvmStatic
        fun getCredential(idToken: String?, accessToken: String?): AuthCredential {
            require(!idToken.isNullOrEmpty() || !accessToken.isNullOrEmpty()) { "Must specify an idToken or an accessToken." }
            return GoogleAuthCredential(idToken, accessToken)
        }
    }
}

open class FirebaseAuthException(message: String) : FirebaseException(message)

class FirebaseAuthInvalidCredentialsException(message: String) : FirebaseAuthException(message)
