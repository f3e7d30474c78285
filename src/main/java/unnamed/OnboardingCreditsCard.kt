package unnamed

import ai.content.generator.writer.assistant.credits.CreditsViewModel
import ai.content.generator.writer.assistant.onboarding.OnboardingFragment
import android.view.View
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.flow.first

// The onboarding's credits card (OnboardingCreditsCollector.kt) and what it reads of the screen.

/** The screen's credits view model (the one its viewModels() delegate gives). */
internal val OnboardingFragment.creditsViewModel: CreditsViewModel
    get() = ViewModelProvider(this)[CreditsViewModel::class.java]

internal val OnboardingFragment.binding: FragmentOnboardingBinding
    get() = FragmentOnboardingBinding.bind(requireView())

/** The card tells of free credits: shown unless the signed-in user has taken them. */
internal suspend fun OnboardingFragment.renderCreditsState() {
    val state = creditsViewModel.uiState.first()
    binding.card.visibility = if (state.user?.consumedFreeCredits == true) View.GONE else View.VISIBLE
}
