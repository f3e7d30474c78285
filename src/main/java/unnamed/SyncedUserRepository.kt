/*
 * Keeps the signed-in GenieUser in one MutableStateFlow and in the Realtime Database at
 * users/{userId}, turning each Firebase task callback into a suspend function with
 * suspendCancellableCoroutine. signInWithGoogle turns a Google ID token into a Firebase sign-in
 * and hands its continuation to UserSyncCoroutine on scope; fetchAccount starts that path from the
 * last used account. syncUser merges remote counters into the local user, writes it and publishes
 * it. addCredits and consumeCredits need a userId already in the state. They read the remote
 * record fresh, compute new counters and overwrite the whole record.
 */
package unnamed

import ai.content.generator.writer.assistant.models.GenieUser
import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.Firebase
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import java.time.Instant
import kotlin.coroutines.resume

object SyncedUserRepository {
    /**
     * Instance URL passed to Firebase.database; usersRef is built from it once, when the object is
     * first used.
     */
    private val databaseUrl = "https://realtime-store.example/"
    /**
     * The root reference of that database; each read and write below adds
     * child("users").child(userId).
     */
    private val usersRef: DatabaseReference = Firebase.database(databaseUrl).reference

    /**
     * IO dispatcher with a SupervisorJob, so a failing launched retry or UserSyncCoroutine does
     * not cancel the other children of this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Single holder of the current user; userState exposes it mutably, internalState and userStore
     * read-only.
     */
    private val _internalState = MutableStateFlow<GenieUser?>(null)
    val internalState: StateFlow<GenieUser?> = _internalState.asStateFlow()
    private val syncLock = Mutex()

    /** The signed-in user, as written by sync results and [userValueListener]; null when signed out. */
    val userState: MutableStateFlow<GenieUser?> get() = _internalState

    /** The signed-in user, read-only. */
    @JvmField
    val userStore: StateFlow<GenieUser?> = internalState

    /** The database root; the user records are under "users". */
    val databaseRef: DatabaseReference get() = usersRef

    /** Keeps [userState] in step with the user's record once a sync has attached it to users/{uid}. */
    val userValueListener: ValueEventListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // getValue maps the snapshot to GenieUser; a missing record sets the state to null.
            _internalState.value = snapshot.getValue(GenieUser::class.java)
        }

        override fun onCancelled(error: DatabaseError) {
            // Errors are only logged; the state keeps its last value.
            Logs.error(error.toException())
        }
    }

    /**
     * Signs in again with the last used Google account (silently) and syncs the user. Null when no
     * account is available or the sign-in fails.
     */
    suspend fun fetchAccount(context: Context): GenieUser? {
        val account = LastUsedGoogleAccountLoader(context).getLastUsedGoogleAccount() ?: return null
        // getOrNull turns any sign-in failure into null; a success value is cast to GenieUser?.
        return signInWithGoogle(context, account).getOrNull() as GenieUser?
    }

    suspend fun syncUser(
        loggedInUser: GenieUser?,
        fetchOnly: Boolean,
        context: Context
    ): Result<GenieUser> {
        // A null user or userId fails with "NotLoggedIn" before any database access.
        if (loggedInUser == null || loggedInUser.userId == null)
            return Result.failure(Throwable("NotLoggedIn"))

        val userId = loggedInUser.userId

        // Fetch user data from Firebase
        val remoteUser = fetchUser(userId)
        Logs.tag("~!")
        Logs.debug("remoteUser: $remoteUser")

        // Profile fields come from loggedInUser while remote counters and blocking state win:
        // local credits 5 and remote credits 12 saves 12. A null from fetchUser saves loggedInUser
        // unchanged.
        val remoteUserToSave = if (remoteUser != null) {
            // Take credits and other remote fields from the remote user
            loggedInUser.copy(
                credits = remoteUser.credits,
                registeredEpochMs = remoteUser.registeredEpochMs,
                registered = remoteUser.registered,
                purchaseHistory = remoteUser.purchaseHistory,
                totalCreditsPurchased = remoteUser.totalCreditsPurchased,
                totalCreditsConsumed = remoteUser.totalCreditsConsumed,
                creditsUsedChat = remoteUser.creditsUsedChat,
                creditsUsedWrite = remoteUser.creditsUsedWrite,
                creditsUsedTranslate = remoteUser.creditsUsedTranslate,
                consumedFreeCredits = remoteUser.consumedFreeCredits,
                isUserBlocked = remoteUser.isUserBlocked,
                blockingDate = remoteUser.blockingDate,
            )
        } else {
            // No remote user found, save the local one
            loggedInUser
        }

        // The completion listener resumes with the saved user on success, or with the task's
        // exception, or a generic "sync failed" when it has none.
        return suspendCancellableCoroutine { continuation ->
            try {
                usersRef.child("users").child(userId).setValue(remoteUserToSave)
                    .addOnCompleteListener { updateTask ->
                        if (updateTask.isSuccessful) {
                            // The state is set before resuming, so userState already holds the
                            // saved user when syncUser returns.
                            _internalState.value = remoteUserToSave
                            continuation.resume(Result.success(remoteUserToSave))
                        } else {
                            continuation.resume(
                                Result.failure(
                                    updateTask.exception ?: Throwable("sync failed")
                                )
                            )
                        }
                    }
            } catch (ex: Throwable) {
                Logs.error(ex)
                // isActive guards against resuming a cancelled continuation when setValue itself
                // throws.
                if (continuation.isActive) continuation.resume(Result.failure(Throwable(ex)))
            }
        }
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        // Returns ANDROID_ID, or null when the resolver lookup throws.
        return try {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (ex: Exception) {
            Logs.error("Error getting device id from content resolver", ex)
            null
        }
    }

    /**
     * One-time read of users/{userId}; resumes with null when the record is absent or setting up
     * the read throws.
     */
    private suspend fun fetchUser(userId: String): GenieUser? =
        suspendCancellableCoroutine { cont ->
            try {
                usersRef.child("users").child(userId).get().addOnCompleteListener { task ->
                    val user = task.result?.getValue(GenieUser::class.java)
                    cont.resume(user)
                }
            } catch (ex: Throwable) {
                Logs.error(ex)
                if (cont.isActive) cont.resume(null)
            }
        }

    /**
     * Adds creditsToAdd to the remote record's credits and writes the whole record back. With
     * credits 10, totalCreditsPurchased 40 and 5 added, the saved record has 15 and 45. With
     * resetCredits the total and history stay as read and consumedFreeCredits becomes true, while
     * credits still rise by 5.
     */
    suspend fun addCredits(
        creditsToAdd: Long,
        purchase: GenieUser.CreditPurchase?,
        resetCredits: Boolean //to consume free credits
    ): Result<GenieUser> {
        // The userId must already be in _internalState, put there by syncUser or
        // userValueListener.
        val userId = _internalState.value?.userId ?: run {
            val error = Throwable("UserNotLoggedIn")
            Logs.error(error)
            return Result.failure(error)
        }

        val remoteUser = fetchUser(userId) ?: return Result.failure(Throwable("remoteUserNull"))

        // A null remote credits or total stays null rather than becoming creditsToAdd.
        val updatedCredits = remoteUser.credits?.plus(creditsToAdd)
        val updatedTotalCredits = remoteUser.totalCreditsPurchased?.plus(creditsToAdd)
        // The new purchase goes first; a null or empty history becomes just that purchase, or null
        // when purchase is also null.
        val updatedHistory = when {
            remoteUser.purchaseHistory.isNullOrEmpty() -> purchase?.let { listOf(it) }
            else -> remoteUser.purchaseHistory.toMutableList().apply {
                purchase?.let { add(0, it) }
            }.toList()
        }
        val now = Instant.now()
        // Both lastSeen fields are stamped from one Instant so they agree.
        val updatedUser = remoteUser.copy(
            credits = updatedCredits,
            lastSeenEpochMs = now.toEpochMilli(),
            lastSeen = AppInfo.formatTimestamp(now),
            totalCreditsPurchased = if (resetCredits) remoteUser.totalCreditsPurchased else updatedTotalCredits,
            purchaseHistory = if (resetCredits) remoteUser.purchaseHistory else updatedHistory,
            consumedFreeCredits = resetCredits || remoteUser.consumedFreeCredits,
        )

        // The success value is updatedUser; _internalState is left as it was.
        return suspendCancellableCoroutine { continuation ->
            try {
                usersRef.child("users").child(userId).setValue(updatedUser)
                    .addOnSuccessListener {
                        continuation.resume(Result.success(updatedUser))
                    }
                    .addOnFailureListener { error ->
                        continuation.resume(Result.failure(error))
                    }
            } catch (ex: Throwable) {
                Logs.error(ex)
                // When setValue throws synchronously, the caller gets a failure and a fresh
                // addCredits is launched in scope, which re-reads the remote record.
                if (continuation.isActive) continuation.resume(Result.failure(Throwable(ex)))
                // Retry the update in the background
                scope.launch { addCredits(creditsToAdd, purchase, resetCredits) }
            }
        }
    }

    /**
     * Subtracts from credits, never below zero, but adds the full amount to totalCreditsConsumed
     * and to the creditType counter. With credits 3 and 5 consumed, credits become 0 while the
     * totals grow by 5.
     */
    suspend fun consumeCredits(
        creditsToConsume: Int,
        creditType: CreditType
    ): Result<GenieUser> {
        val userId = _internalState.value?.userId ?: run {
            val error = Throwable("UserNotLoggedIn")
            Logs.error(error)
            return Result.failure(error)
        }

        val remoteUser = fetchUser(userId)
        val currentCredits = remoteUser?.credits
        // A missing record or null credits fails before any write.
        if (remoteUser == null || currentCredits == null)
            return Result.failure(Throwable(Throwable("credits are null")))

        val updatedCredits = (currentCredits - creditsToConsume).coerceAtLeast(0L)
        val updatedTotalConsumed =
            (remoteUser.totalCreditsConsumed ?: 0L).plus(creditsToConsume.toLong())

        // A null per-type counter starts from creditsToConsume: CHAT with creditsUsedChat null and
        // 5 consumed gives 5.
        val updatedCreditsUsed = when (creditType) {
            CreditType.CHAT -> remoteUser.creditsUsedChat?.plus(creditsToConsume)
                ?: creditsToConsume.toLong()

            CreditType.WRITE -> remoteUser.creditsUsedWrite?.plus(creditsToConsume)
                ?: creditsToConsume.toLong()

            CreditType.TRANSLATE -> remoteUser.creditsUsedTranslate?.plus(
                creditsToConsume
            ) ?: creditsToConsume.toLong()
        }

        val now = Instant.now()
        // The branches differ only in which per-type counter receives updatedCreditsUsed.
        val updatedUser = when (creditType) {
            CreditType.CHAT -> remoteUser.copy(
                credits = updatedCredits,
                lastSeenEpochMs = now.toEpochMilli(),
                lastSeen = AppInfo.formatTimestamp(now),
                totalCreditsConsumed = updatedTotalConsumed,
                creditsUsedChat = updatedCreditsUsed
            )

            CreditType.WRITE -> remoteUser.copy(
                credits = updatedCredits,
                lastSeenEpochMs = now.toEpochMilli(),
                lastSeen = AppInfo.formatTimestamp(now),
                totalCreditsConsumed = updatedTotalConsumed,
                creditsUsedWrite = updatedCreditsUsed
            )

            CreditType.TRANSLATE -> remoteUser.copy(
                credits = updatedCredits,
                lastSeenEpochMs = now.toEpochMilli(),
                lastSeen = AppInfo.formatTimestamp(now),
                totalCreditsConsumed = updatedTotalConsumed,
                creditsUsedTranslate = updatedCreditsUsed
            )
        }

        // As in addCredits, success returns updatedUser without touching _internalState.
        return suspendCancellableCoroutine { continuation ->
            try {
                usersRef.child("users").child(userId).setValue(updatedUser)
                    .addOnSuccessListener {
                        continuation.resume(Result.success(updatedUser))
                    }
                    .addOnFailureListener { error ->
                        continuation.resume(Result.failure(error))
                    }
            } catch (ex: Throwable) {
                Logs.error(ex)
                // A synchronous throw fails this call and launches a fresh consumeCredits in
                // scope, which reads the remote credits again.
                if (continuation.isActive) continuation.resume(Result.failure(Throwable(ex)))
                // Retry the update in the background
                scope.launch { consumeCredits(creditsToConsume, creditType) }
            }
        }
    }

    suspend fun signInWithGoogle(context: Context, account: GoogleSignInAccount?): Result<Any?> {
        // A null account or idToken fails with "GoogleAccountNull" before any sign-in attempt.
        val googleAcc = account?.idToken ?: return Result.failure(Throwable("GoogleAccountNull"))
        return suspendCancellableCoroutine { continuation ->
            try {
                val credential = GoogleAuthProvider.getCredential(googleAcc, null)
                Firebase.auth.signInWithCredential(credential).addOnSuccessListener {
                    // With no user on the result, the listener returns without resuming the
                    // continuation.
                    val firebaseUser = it.user ?: return@addOnSuccessListener
                    // Maps the signed-in user, syncs it and resumes with the synced GenieUser.
                    scope.launch { UserSyncCoroutine(it, context, account, context, continuation) }
                }.addOnFailureListener {
                    // A sign-in failure resumes with the Firebase exception itself.
                    continuation.resume(Result.failure(it))
                }
            } catch (ex: Throwable) {
                Logs.error(ex)
                if (continuation.isActive) continuation.resume(Result.failure(Throwable(ex)))
            }
        }
    }
}
