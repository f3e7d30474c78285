package ai.content.generator.writer.assistant.user

import ai.content.generator.writer.assistant.databinding.FragmentAccountBinding
import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import unnamed.BranchedCallback
import unnamed.Logs
import unnamed.RootBinding
import unnamed.SyncedUserRepository
import unnamed.UserDeleter
import unnamed.collectFlow
import unnamed.launchInLifecycle
import unnamed.nd1

/**
 * The account screen's user state (BranchedCallback kind 10, which passes kind 9 to the picture
 * load to show the initials) and its buttons, plus the Firebase side of sign-in, sign-out and
 * delete that AccountFragment's Google sign-in leads to.
 */
internal object AccountScreen {

    /** Shows [isLoading] and the signed-in user on [binding]; the main buttons hand on to the sign-in panel. */
    fun bind(fragment: AccountFragment, binding: FragmentAccountBinding, isLoading: Flow<Boolean>) {
        val state = with(binding) {
            BranchedCallback(
                10,
                nd1(RootBinding(infoLayout.root), creditCard, creditsText, deleteAccountButton, doneButton, googleButton, initials,
                    loadingLottieAnim, logOutButton, profileImage, profileImageCard, subtitleText, titleText),
                fragment
            )
        }
        fragment.collectFlow(combine(isLoading, SyncedUserRepository.userStore) { a, b -> a to b?.takeUnless { it.isUserDeleted } }) {
            state.invoke(it)
        }
        binding.googleButton.setOnClickListener { binding.ls.signInButton.performClick() }
        binding.logOutButton.setOnClickListener { binding.ls.signOutButton.performClick() }
        binding.doneButton.setOnClickListener { fragment.goBack() }
        binding.deleteAccountButton.setOnClickListener {
            val user = SyncedUserRepository.userState.value ?: return@setOnClickListener
            binding.deleteAccountButton.isEnabled = false
            fragment.launchInLifecycle {
                // The record is overwritten as deleted (credits 0); then the user is signed out.
                UserDeleter(user).deleteUser()
                binding.deleteAccountButton.isEnabled = true
                binding.ls.signOutButton.performClick()
            }
        }
    }

    /** Signs in to Firebase with the Google [account] and creates or merges users/{uid}, which is then listened to. */
    suspend fun signIn(context: Context, account: GoogleSignInAccount?): Result<Any?> =
        SyncedUserRepository.signInWithGoogle(context.applicationContext, account).onFailure {
            Logs.error(it)
        }

    /** Leaves Firebase and stops listening to the user's record; the screen shows the signed-out view. */
    fun signOut() {
        val userId = SyncedUserRepository.userState.value?.userId
        if (userId != null) {
            SyncedUserRepository.databaseRef.child("users").child(userId)
                .removeEventListener(SyncedUserRepository.userValueListener)
        }
        Firebase.auth.signOut()
        SyncedUserRepository.userState.value = null
    }
}
