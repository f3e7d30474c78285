package ai.content.generator.writer.assistant.user

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentAccountBinding
import ai.content.generator.writer.assistant.models.GenieUser
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import coil.load
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import unnamed.Logs
import unnamed.SyncedUserRepository
import unnamed.UserDeleter
import unnamed.collectFlow
import unnamed.launchInLifecycle

/**
 * The account screen's user state and its buttons: what BranchedCallback kinds 10 (state) and 9
 * (initials after the picture load) do, which cannot compile yet, plus the Firebase side of
 * sign-in, sign-out and delete that AccountFragment's Google sign-in leads to.
 */
internal object AccountScreen {

    /** Shows [isLoading] and the signed-in user on [binding]; the main buttons hand on to the sign-in panel. */
    fun bind(fragment: AccountFragment, binding: FragmentAccountBinding, isLoading: Flow<Boolean>) {
        fragment.collectFlow(combine(isLoading, SyncedUserRepository.userStore) { a, b -> a to b }) { (loading, user) ->
            showState(fragment, binding, loading, user?.takeUnless { it.isUserDeleted })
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

    /** BranchedCallback kind 10: loading, picture, name, e-mail and credits, and which buttons show. */
    private fun showState(fragment: AccountFragment, binding: FragmentAccountBinding, loading: Boolean, user: GenieUser?) {
        val hasUser = user != null
        // The screen is never shown inside onboarding here, so the flag kind 10 reads is false.
        val insideOnboarding = false
        binding.loadingLottieAnim.visibility = if (loading) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (!loading) View.VISIBLE else View.GONE
        binding.profileImageCard.visibility = if (hasUser && !loading) View.VISIBLE else View.GONE
        binding.creditCard.visibility = if (hasUser && !loading && !insideOnboarding) View.VISIBLE else View.GONE
        binding.googleButton.visibility = if (!hasUser && !loading) View.VISIBLE else View.GONE
        binding.logOutButton.visibility = if (hasUser && !loading && !insideOnboarding) View.VISIBLE else View.GONE
        binding.deleteAccountButton.visibility = if (hasUser && !loading && !insideOnboarding) View.VISIBLE else View.GONE
        binding.doneButton.visibility = if (insideOnboarding) View.GONE else View.VISIBLE
        binding.infoLayout.root.visibility = if (!hasUser && insideOnboarding) View.VISIBLE else View.GONE
        // The initials are hidden until the picture load ends without a picture (kind 9).
        binding.initials.visibility = View.GONE
        binding.profileImage.load(user?.profilePictureUrl?.takeIf { it.isNotEmpty() }) {
            placeholder(R.drawable.ic_profile_placeholder)
            error(R.drawable.ic_profile_placeholder)
            listener(onError = { _, _ -> showInitials(binding, user) })
        }
        val titleText = binding.titleText
        if (user != null) {
            titleText.text = user.displayName
            binding.subtitleText.text = user.email ?: ""
        } else {
            val string = titleText.context.getString(R.string.account_signed_out_title)
            val text = SpannableStringBuilder(string)
            val dot = string.indexOf(".")
            if (dot >= 0) {
                text.setSpan(
                    TextAppearanceSpan(titleText.context, R.style.AccountTitleAccentText),
                    dot, string.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            titleText.text = text
            binding.subtitleText.text = fragment.getString(R.string.account_signed_out_subtitle)
        }
        binding.creditsText.text = fragment.getString(R.string.account_credits_value, user?.credits)
    }

    /** BranchedCallback kind 9: the initials in place of a picture. */
    private fun showInitials(binding: FragmentAccountBinding, user: GenieUser?) {
        binding.initials.visibility = View.VISIBLE
        binding.initials.text = user?.initials ?: ""
    }
}
