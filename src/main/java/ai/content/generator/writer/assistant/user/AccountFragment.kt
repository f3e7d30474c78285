/*
 * Account screen with navigation rows and a Google sign-in panel. Tapping sign-in starts the
 * Google sign-in activity, and its result comes back through onActivityResult, which hands the
 * account to AccountScreen and flips the buttons. Two flags are shared across the screen.
 * isSigningOut picks the visible button: true means signed in, so sign-out is shown. isLoading
 * feeds both the info card's dimming and AccountScreen.bind, and onActivityResult sets and clears
 * it around sign-in.
 */
package ai.content.generator.writer.assistant.user

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.databinding.FragmentAccountBinding
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import unnamed.BaseFragment
import unnamed.DataStoreManager
import unnamed.InitializerKind
import unnamed.SyncedUserRepository
import unnamed.ViewUtils
import unnamed.collectFlow
import unnamed.launchInLifecycle
import unnamed.viewBinding
import unnamed.visible

@AndroidEntryPoint(BaseFragment::class)
class AccountFragment : Hilt_AccountFragment(R.layout.fragment_account, 16) {

    @Inject lateinit var dataManager: DataStoreManager
    /**
     * Built on first use. The object from InitializerKind.SIGN_IN_OPTIONS is cast to
     * GoogleSignInOptions, so the cast throws if another type comes back.
     */
    private val lazyAuth = lazy {
        InitializerKind.SIGN_IN_OPTIONS.invoke() as GoogleSignInOptions
    }
    /**
     * Needs an attached context, and is first touched by the sign-in click or by signOut, after
     * the view exists.
     */
    private val signInClient by lazy {
        GoogleSignIn.getClient(requireContext(), lazyAuth.value)
    }
    /**
     * Read afresh on each use, so a sign-in or sign-out on this screen shows.
     */
    private val isSignedIn get() = GoogleSignIn.getLastSignedInAccount(requireContext()) != null
    private val binding by viewBinding(FragmentAccountBinding::bind)
    private val isLoading = MutableStateFlow(false)
    /**
     * True shows the sign-out button and false shows the sign-in button.
     */
    private val isSigningOut = MutableStateFlow(false)
    /**
     * Emits only after isLoading and the user store have each emitted once; the value is true when
     * both are non-null.
     */
    private val loadingState = combine(isLoading, SyncedUserRepository.userStore) { a1, a2 ->
        (a1 != null && a2 != null)
    }
    override val fragmentTag = "AccountFragment"

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.apply {
            val info = infoLayout
            info.root.alpha = 0.25f
            // The info card stays dimmed until the state is ready and the user is signed in
            collectFlow(loadingState) { ready ->
                info.root.alpha = if (ready && isSignedIn) 1f else 0.25f
            }
            info.root.setOnClickListener {
                visitAbout(R.id.action_fragmentAppAbout_to_onboarding)
            }
            pullOutLayout.setOnClickListener {
                visitAbout(R.id.action_fragmentAppAbout_to_pullOut_graph)
            }
            donate.setOnClickListener {
                visitAbout(R.id.action_fragmentAppAbout_to_donate_graph)
            }
            privacyLayout.setOnClickListener {
                visitAbout(R.id.action_fragmentAppAbout_to_policyWebView)
            }
            remove.setOnClickListener {
                visitAbout(R.id.action_fragmentAppAbout_to_removeAdsScreen)
            }
            accountLayout.setOnClickListener {
                // Only reveals the sign-in panel with a fade; it does not start sign-in.
                setLoading(true)
            }
            ls.signInButton.setOnClickListener {
                // onActivityResult checks for this same request code, so the two must match.
                startActivityForResult(signInClient.signInIntent, 777)
            }
            ls.signOutButton.setOnClickListener {
                signOut()
            }
            // Seeded from the current sign-in before collecting, so the first emission already
            // shows the right button.
            isSigningOut.value = isSignedIn
            collectFlow(isSigningOut) {
                ls.signInButton.visible = !it
                ls.signOutButton.visible = it
            }
            // Every checked change, including ones made in code, is saved through setSyncEnabled.
            ls.switchCompat.setOnCheckedChangeListener { _, b ->
                dataManager.setSyncEnabled(b)
            }
        }
        // AccountScreen receives the same isLoading flow that onActivityResult updates.
        AccountScreen.bind(this, binding, isLoading)
    }

    companion object {
        /**
         * Whether [fragment] is shown inside onboarding (BranchedCallback kind 10 hides the account
         * buttons then), told by its arguments as the credits screen's is; nothing passes it yet.
         */
        @JvmStatic
        fun isInOnboarding(fragment: AccountFragment): Boolean = fragment.arguments?.getBoolean("keyIsInOnboarding") ?: false
    }

    private fun signOut() {
        AccountScreen.signOut()
        // The button flips back to sign-in only when the Google task succeeds. On failure it stays
        // as it is, and the message, if there is one, shows in a snackbar.
        val task = signInClient.signOut()
        task.addOnSuccessListener {
            isSigningOut.value = false
        }.addOnFailureListener {
            it.message?.let { message -> showSnackbar(message) }
        }
    }

    private fun showSnackbar(s: String) {
        ViewUtils.showSnackbar(
            binding.donate, R.string.account_action_failed, R.drawable.ic_error, s, 1, R.color.colorError, -2,
            null, viewLifecycleOwner, null, null, null
        )
    }

    /**
     * With true, the panel becomes VISIBLE at alpha 0 and fades to 1 over 400 ms. With false, it
     * goes GONE at once while alpha animates from 1 to 0.
     */
    private fun setLoading(z: Boolean) {
        binding.ls.root.apply {
            visible = true
            visibility = if (z) View.VISIBLE else View.GONE
            alpha = if (z) 0f else 1f
            animate()
                .alpha(if (z) 1f else 0f)
                .setDuration(400)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request are left to the superclass.
        if (requestCode == 777) {
            // getResult throws ApiException for a failed sign-in, and runCatching routes that to
            // onFailure.
            runCatching {
                isLoading.value = true
                val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)
                // isLoading clears and the buttons switch only after AccountScreen.signIn returns.
                launchInLifecycle {
                    AccountScreen.signIn(requireContext(), account)
                    isLoading.value = false
                    isSigningOut.value = account != null
                }
            }.onFailure { throwable ->
                val apiException = throwable as? ApiException
                // A failure that is not an ApiException falls back to code 0, and the log then
                // shows null for the code.
                val code = apiException?.statusCode ?: 0
                val c = GoogleSignInStatusCodes.getStatusCodeString(code)
                showSnackbar(c)
                isLoading.value = false
                launchInLifecycle {
                    Log.e(fragmentTag, "$c (${apiException?.statusCode})", throwable)
                }
            }
        }
    }
}
