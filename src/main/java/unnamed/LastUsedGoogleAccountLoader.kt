package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.tasks.await

class LastUsedGoogleAccountLoader(
    val context: Context
) {
    suspend fun getLastUsedGoogleAccount(): GoogleSignInAccount? {
        try {
            // Any failure in this block, including the checks, ends in the catch below and returns
            // null.
            val gso = GoogleSignInOptions.E
            Checks.checkNotNull(gso)
            val scopes = HashSet(gso.b)
            val serverAuthCodeRequested = gso.e
            val forceCodeForRefreshToken = gso.n
            val requestedServerClientId = gso.A
            val account = gso.c
            val hostedDomain = gso.B
            val extensions = GoogleSignInOptions.i(gso.C)
            val logSessionId = gso.D
            val serverClientId = AppConfig.googleServerClientId
            Checks.checkNotEmpty(serverClientId)
            // A server client id already set in the options must equal the configured one.
            Checks.checkArgument(
                "two different server client ids provided",
                requestedServerClientId == null || requestedServerClientId == serverClientId
            )
            scopes.add(GoogleSignInOptions.F)
            if (scopes.contains(GoogleSignInOptions.I)) {
                val scope = GoogleSignInOptions.H
                if (scopes.contains(scope)) {
                    scopes.remove(scope)
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.G)
            }
            // The rebuilt options always carry the configured server client id.
            val signInOptions = GoogleSignInOptions(
                3, ArrayList(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken,
                serverClientId, hostedDomain,
                extensions, logSessionId
            )

            val client = GoogleAccountClient(context, signInOptions)
            val task = client.silentSignIn()
            val lastSignedInAccount: GoogleSignInAccount = task.await()
            return lastSignedInAccount
        } catch (t: Throwable) {
            // Both branches return null; only errors other than SignInApiException are logged.
            if (t is SignInApiException) {
                return null
            } else {
                Logs.e("unexpected non ApiException error in getLastUsedGoogleAccount()", t)
                return null
            }
        }
    }
}
