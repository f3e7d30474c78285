/*
 * Animates the onboarding card, then re-renders the credits state for each combined emission of
 * the UI state, current page and onboarding state. Because of collectLatest, a render still
 * running is cancelled when a newer emission arrives.
 */
package unnamed

import ai.content.generator.writer.assistant.credits.CreditsViewModel
import ai.content.generator.writer.assistant.onboarding.OnboardingFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

 internal suspend fun OnboardingFragment.collectCredits() {

        animateCard(binding)

        val adViewModel: CreditsViewModel = this.creditsViewModel
        val creditsViewModel: CreditsViewModel = this.creditsViewModel

        // Re-render the credits state whenever any of the combined sources changes
        combine(
            adViewModel.uiState,
            currentPage,
            creditsViewModel.onboardingState
        ) { _, _, _ -> }.collectLatest {
            // The combined values are discarded, so the renderer must read the current state
            // itself.
            renderCreditsState()
        }
    }
