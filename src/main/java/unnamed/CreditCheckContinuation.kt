/*
 * Decides what happens when the user asks to create content. It first fetches a credit check off
 * the main thread. A signed-out user is then sent to login, and a shortfall opens the too-low
 * dialog. Otherwise a confirmation dialog appears when the stored setting is on, or creation
 * starts in the view model. check() must run while the fragment is attached, because its dialogs
 * use the child fragment manager.
 */
package unnamed

import ai.content.generator.writer.assistant.R
import ai.content.generator.writer.assistant.write.WriteFragment

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreditCheckContinuation(val fragment: WriteFragment) {

    suspend fun check() {

        // This runs before the login test, so the check is made even for a signed-out user;
        // withContext then returns to the caller's dispatcher for the UI steps.
        val creditCheck = withContext(Dispatchers.IO) { fragment.checkCredits() }

        if (SyncedUserRepository.userStore.value == null) {

            NavigationHelper.navigateTo(fragment, R.id.loginFragment, false, null, null, 14)
        } else {

            if (!creditCheck.userHasEnoughCredits) {

                with(creditCheck) {
                    CreditsTooLowFragment.newInstance(
                        currentBalance,
                        requiredBalance
                    ).show(fragment.childFragmentManager, "CreditsTooLowFragment")
                }
            } else {

                // first() suspends until the flow yields a value and reads only that one.
                if (fragment.dataStoreManager.settingFlow24.first()) {

                    val confirmationFragment = with(creditCheck) {
                        ConfirmationFragment().apply {
                            arguments = bundleOf(
                                "currentCreditsKey" to currentBalance,
                                "requiredCreditsKey" to requiredBalance
                            )
                        }
                    }

                    confirmationFragment.show(fragment.childFragmentManager, "CreateConfirmationFragment")
                } else {

                    val model = fragment.viewModel
                    // Creation is launched in viewModelScope, so the work is tied to the view
                    // model's lifetime rather than to this call.
                    model.viewModelScope.launch(Dispatchers.IO) { model.createContent() }
                }
            }
        }
    }
}
