/*
 * Builds a GenieUser from a Firebase sign-in result plus the optional Google account, syncs it
 * through SyncedUserRepository, then completes the waiting continuation with the outcome. On
 * success it rebinds the shared user value listener to that user's database node, resumes, and
 * schedules the periodic check. On failure it logs and resumes with a wrapped failure. Resumption
 * is skipped when the continuation is no longer active.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthResult
import com.google.firebase.remoteconfig.remoteConfig
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Maps the signed-in user, syncs it and reports the outcome to [dispatcher]. */
internal suspend fun UserSyncCoroutine(
    authResult: AuthResult,
    context: Context,
    account: GoogleSignInAccount?,
    appContext: Context,
    dispatcher: CancellableContinuation<Result<Any?>>,
) {
    // A missing additionalUserInfo counts as an existing user.
    val isNewUser = authResult.additionalUserInfo?.isNewUser == true
    // Stays null when authResult has no user, and that null is still passed to syncUser.
    var mappedUser: GenieUser? = null
    authResult.user?.let { user ->
        val now = Instant.now()
        val formattedInstantString = AppInfo.formatTimestamp(now)
        val creditsString: String? =
            Firebase.remoteConfig.getString("free_intro_credits")
        // An empty or non-numeric remote value gives 0 free credits.
        val creditsCount: Long =
            creditsString?.toLongOrNull() ?: 0
        val initials = buildString {
            account?.givenName?.take(1)
                ?.let { append(it) }
            account?.familyName?.take(1)
                ?.let { append(it) }
        }
        mappedUser = GenieUser(
            userId = user.uid,
            firstName = account?.givenName,
            lastName = account?.familyName,
            displayName = user.displayName,
            initials = initials.uppercase(Locale.ENGLISH),
            profilePictureUrl = user.photoUrl?.toString() ?: "",
            email = user.email,
            credits = creditsCount,
            registeredEpochMs = now.toEpochMilli(),
            lastSeenEpochMs = now.toEpochMilli(),
            registered = formattedInstantString,
            lastSeen = formattedInstantString,
            networkCountry = runCatching {
                // Takes the network ISO code, for example "de", uppercases it to "DE", and renders
                // it as the English country name "Germany". Any exception here leaves
                // networkCountry as an empty string.
                Locale("", context.getSystemService(TelephonyManager::class.java).networkCountryIso.uppercase(Locale.ROOT))
                    .getDisplayName(Locale.ENGLISH)
            }.getOrNull()
                ?: "",
            deviceLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH),
            device = AppInfo.deviceName,
            androidVersion = Build.VERSION.RELEASE.toString(),
            appVersion = "4.7.0 (4700)",
            deviceCountry = Locale.getDefault().getDisplayCountry(Locale.ENGLISH),
            googleAccountId = account?.id,
            purchaseHistory = emptyList(),
            totalCreditsPurchased = 0L,
            totalCreditsConsumed = 0L,
            creditsUsedChat = 0L,
            creditsUsedWrite = 0L,
            creditsUsedTranslate = 0L,
            isUserDeleted = false,
            blockingDate = "",
        )
    }

    Logs.tag("~!")
    Logs.debug("mappedUser: $mappedUser")

    val syncResult = SyncedUserRepository.syncUser(
        mappedUser,
        isNewUser,
        appContext.applicationContext,
    )

    syncResult.onSuccess {
        // Re-register the listener on this user's node
        val query = SyncedUserRepository.databaseRef.child("users").child(mappedUser?.userId ?: "")
        // Removing before adding keeps the same listener from being attached twice to this node.
        query.removeEventListener(SyncedUserRepository.userValueListener)
        query.addValueEventListener(SyncedUserRepository.userValueListener)

        // Resuming a continuation that is already completed or cancelled would throw, hence the
        // isActive check.
        if (dispatcher.isActive) dispatcher.resume(
            Result.success(mappedUser),
        )

        context.applicationContext.schedulePeriodicCheck()
    }.onFailure {
        Logs.error(it)
        // The original error becomes the cause of a new Throwable.
        if (dispatcher.isActive) dispatcher.resume(
            Result.failure<GenieUser?>(Throwable(it)),
        )
    }
}
