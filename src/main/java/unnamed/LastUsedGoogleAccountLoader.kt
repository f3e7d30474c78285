package unnamed

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.Preconditions
import kotlinx.coroutines.tasks.await

class LastUsedGoogleAccountLoader(
    val context: Context
) {
    suspend fun getLastUsedGoogleAccount(): GoogleSignInAccount? {
        try {
            // Any failure in this block, including the checks, ends in the catch below and returns
            // null.
            val serverClientId = AppConfig.googleServerClientId
            Preconditions.checkNotEmpty(serverClientId)
            // The default options plus the email and an ID token for the configured server client
            // id; the builder checks that no other server client id was set.
            val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .build()

            val client = GoogleSignIn.getClient(context, signInOptions)
            val task = client.silentSignIn()
            val lastSignedInAccount: GoogleSignInAccount = task.await()
            return lastSignedInAccount
        } catch (t: Throwable) {
            // Both branches return null; only errors other than ApiException are logged.
            if (t is ApiException) {
                return null
            } else {
                Logs.e("unexpected non ApiException error in getLastUsedGoogleAccount()", t)
                return null
            }
        }
    }
}
