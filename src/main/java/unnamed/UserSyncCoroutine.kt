package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import android.content.Context
import android.os.Build
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.AuthResult
import java.time.Instant
import java.util.Locale

/** Maps the signed-in user, syncs it and reports the outcome to [dispatcher]. */
private suspend fun UserSyncCoroutine(
    authResult: AuthResult,
    context: Context,
    account: GoogleSignInAccount?,
    appContext: Context,
    dispatcher: hz,
) {
    // Null additionalUserInfo counts as a returning user, not a new one.
    val isNewUser = authResult.additionalUserInfo?.isNewUser == true
    var mappedUser: GenieUser? = null
    // With no signed-in user, mappedUser stays null and is still passed to syncUser.
    authResult.user?.let { user ->
        val now = Instant.now()
        val formattedInstantString = AnalyticsLogger.formatTimestamp(now)
        val creditsString: String? =
            context.configValues["free_intro_credits"] as String?
        val creditsCount: Long =
            creditsString?.toLongOrNull() ?: 0
        // First letters of the given and family names, e.g. "ada" and "lovelace" give "AL"; empty
        // when account is null.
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
            name = user.displayName,
            initials = initials.uppercase(Locale.ENGLISH),
            photoUrl = user.photoUrl?.toString() ?: "",
            email = user.email,
            creditPointsRemaining = creditsCount,
            subscribedOnMillis = now.toEpochMilli(),
            lastUsedMillis = now.toEpochMilli(),
            subscribedOn = formattedInstantString,
            lastUsed = formattedInstantString,
            locale = runCatching {
                // Any exception from the telephony lookup leaves locale as "". Example: "us"
                // becomes "US", then "United States".
                Locale("", context.telephonyManager.networkCountryIso.uppercase(Locale.ROOT))
                    .getDisplayName(Locale.ENGLISH)
            }.getOrNull()
                ?: "",
            timezone = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH),
            deviceModel = AnalyticsLogger.deviceName,
            osVersion = Build.VERSION.RELEASE.toString(),
            deviceResolution = "4.7.0 (4700)",
            country = Locale.getDefault().getDisplayCountry(Locale.ENGLISH),
            language = account?.id,
            purchaseHistory = emptyList(),
            totalWords = 0L,
            totalImages = 0L,
            totalChats = 0L,
            totalDocuments = 0L,
            totalCreditsUsed = 0L,
            isDeleted = false,
            referredBy = "",
        )
    }

    ip4.a.h("~!")
    ip4.a.a("mappedUser: $mappedUser")

    val syncResult = SyncedUserRepository.syncUser(
        mappedUser,
        isNewUser,
        appContext.applicationContext,
    )

    syncResult.onSuccess {
        // Re-register the listener on this user's node
        val query = SyncedUserRepository.databaseRef.child("users").child(mappedUser?.userId ?: "")
        // Removing before adding means repeated sign-ins never register a second copy of the same
        // listener.
        query.removeEventListener(SyncedUserRepository.userValueListener)
        query.addValueEventListener(SyncedUserRepository.userValueListener)

        AnalyticsLogger.resumeSafely(
            Result.success(mappedUser),
            dispatcher,
        )

        // The periodic check is scheduled only after a successful sync.
        context.applicationContext.schedulePeriodicCheck()
    }.onFailure {
        ip4.a.c(it)
        // The original error is wrapped, so callers find it as the cause.
        AnalyticsLogger.resumeSafely(
            Result.failure<GenieUser?>(Throwable(it)),
            dispatcher,
        )
    }
}
